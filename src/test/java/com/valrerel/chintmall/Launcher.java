/*
 * Runs the app's launcher screen inside Robolectric against a shop server on local port 8080, then
 * follows each screen the current one starts until none is left, and reports and captures the last
 * one. A socket probe decides whether a server is already running. Only a server this run started
 * is stopped, and it is stopped in the finally block, so a failure while launching still frees the
 * port.
 */
package com.valrerel.chintmall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.Socket;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: `mvn -q test -Dtest=Launcher`. It starts the backend replacement
 * in-process when nothing listens on port 8080, launches the manifest's launcher activity, follows the screens it
 * opens until the app settles, prints the screen reached and saves its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        ShopServer server = null;
        try {
            // A successful connect means some process already accepts on 8080, and it is reused.
            // Only a refused connect starts a server here.
            new Socket("127.0.0.1", 8080).close();
        } catch (java.io.IOException nothingListens) {
            server = ShopServer.start(8080);
        }
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // setup() takes the activity through create, start and resume, so its views exist
            // before settle() lets its queued work run.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            AppTestBase.settle();
            // Only the newest activity's started intents are read, so the walk ends at the first
            // screen that starts nothing once its work has settled.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                activity = Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                        .setup().get();
                AppTestBase.settle();
            }
            System.out.println("On screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            // The picture takes the decor view's laid-out size after setup.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The relative path resolves against the process's working directory.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
