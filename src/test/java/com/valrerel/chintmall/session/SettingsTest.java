/*
 * Covers the settings screen reached from the manage tab and exiting the app with back. Settings
 * checks the update toast, clears the cache through an alert dialog's positive button, and logs
 * out, which finishes both screens and opens login. The exit test installs a SecurityManager that
 * allows everything except System.exit, which it turns into an exception carrying the status, so
 * the JVM keeps running and the status can be checked. The manager is removed in finally.
 */
package com.valrerel.chintmall.session;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** J42 (settings: update check, clear cache, log out) and J44 (exit). */
public class SettingsTest extends SessionTestBase {

    @Test
    public void settings() {
        MainActivity main = mainScreen();
        click(main, R.id.manage);
        click(main, R.id.viewSetting);
        SettingActivity screen = next(main, SettingActivity.class);
        assertEquals("已经是最新版本", toastOn(screen, R.id.check_update));

        click(screen, R.id.clearCache);
        // Reset after the tap that opens the dialog, so the toast read next can only come from
        // confirming.
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the toast from confirming is posted.
        ShadowLooper.idleMainLooper();
        assertEquals("清除成功!", toast());

        click(screen, R.id.logoutBtn);
        assertFalse(loggedIn());
        assertTrue(main.isFinishing() && screen.isFinishing());
        assertOpened(screen, LoginActivity.class);
    }

    @Test
    public void backTwiceEndsTheApp() {
        MainActivity main = mainScreen();
        pressBack(main);
        assertEquals("再按一次退出程序", toast());
        // The first back press only warns, and the screen stays.
        assertFalse(main.isFinishing());

        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // Reached only if the second press did not call System.exit.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 1", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The activity is finished before the app exits.
        assertTrue(main.isFinishing());
    }

    private MainActivity mainScreen() {
        login(MEMBER);
        return start(MainActivity.class);
    }

    private static void pressBack(MainActivity main) {
        // Only the key-down event is sent, and the screen responds to it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
