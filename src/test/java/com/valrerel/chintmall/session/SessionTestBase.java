package com.valrerel.chintmall.session;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrerel.chintmall.AppTestBase;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.utils.SharePerferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the session and account job tests. */
abstract class SessionTestBase extends AppTestBase {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap, and the main looper run once (the click handlers accept the next tap only after that). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps and waits for the toast that answers the tap. */
    static String toastOn(Activity screen, int id) {
        ShadowToast.reset();
        click(screen, id);
        waitFor(() -> toast() != null);
        return toast();
    }

    /** Waits for the screen to start another and returns its intent. */
    static Intent opened(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpened(Activity screen, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), opened(screen).getComponent().getClassName());
    }

    /** Starts a screen without waiting for the app to settle (a running countdown never lets it). */
    static <T extends Activity> T show(Class<T> cls, Intent intent) {
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static boolean loggedIn() {
        return SharePerferenceUtils.getIns().getBoolean("IS_LOGIN", false);
    }

    /** Logs in on the login screen and checks that the main screen opens. */
    static void logsIn(String phone, String password) {
        LoginActivity screen = show(LoginActivity.class, null);
        type(screen, R.id.txtPhone, phone);
        type(screen, R.id.txtPwd, password);
        click(screen, R.id.loginBtn);
        assertOpened(screen, MainActivity.class);
    }
}
