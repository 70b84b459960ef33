/*
 * Covers the login screen's password, WeChat and registration flows. The WeChat identity comes
 * from two system properties that a test sets and that are cleared after every test. Registration
 * drives the area popup: areaPicker returns the content of the latest popup window, whose first
 * child confirms and whose second holds the three area wheels. turn advances one wheel by
 * simulating a tap and drawing frames until its scroll settles.
 */
package com.valrerel.chintmall.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.activity.common.SelectPCAActivity;
import com.valrerel.chintmall.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 (log in with password or WeChat) and J3 (register). */
public class LoginTest extends SessionTestBase {

    /**
     * Runs after every test, so no other test sees a WeChat user.
     */
    @After
    public void forgetWeixinUser() {
        System.clearProperty("umeng.weixin.openid");
        System.clearProperty("umeng.weixin.nickname");
    }

    @Test
    public void passwordLogin() {
        LoginActivity screen = start(LoginActivity.class);
        type(screen, R.id.txtPhone, MEMBER);
        type(screen, R.id.txtPwd, "654321");
        // A wrong password keeps the screen open and starts nothing.
        assertEquals("密码错误", toastOn(screen, R.id.loginBtn));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.txtPwd, PASSWORD);
        click(screen, R.id.loginBtn);
        assertOpened(screen, MainActivity.class);
        assertTrue(screen.isFinishing() && loggedIn());
        assertEquals(MEMBER, BaseApplication.getInstance().getMember().getUserName());
    }

    @Test
    public void weixinLoginRegistersAnUnknownAccountThenLogsIn() {
        // Supplies the openid and nickname that the WeChat login picks up.
        System.setProperty("umeng.weixin.openid", "wx-openid-9");
        System.setProperty("umeng.weixin.nickname", "小微");
        LoginActivity screen = start(LoginActivity.class);
        click(screen, R.id.txtWeixin);
        // An unknown openid leads to area selection with isWeixin set, and the test starts that
        // screen itself with the same intent.
        Intent intent = opened(screen);
        assertTrue(intent.getBooleanExtra("isWeixin", false));
        SelectPCAActivity select = start(SelectPCAActivity.class, intent);
        click(select, R.id.txtArea);
        // Child 0 of the popup is the confirm control; with the wheels untouched, their current
        // values are taken.
        areaPicker().getChildAt(0).performClick();
        click(select, R.id.registBtn);
        assertOpened(select, MainActivity.class);

        // A second WeChat login with the same openid goes straight to main, and the member carries
        // the nickname.
        screen = start(LoginActivity.class);
        click(screen, R.id.txtWeixin);
        assertOpened(screen, MainActivity.class);
        assertEquals("小微", BaseApplication.getInstance().getMember().getName());
    }

    @Test
    public void registerWithSmsCodeAndArea() {
        String phone = "13900000009";
        LoginActivity screen = start(LoginActivity.class);
        click(screen, R.id.txtRegister);
        // Pressing back again must not reopen or close anything; the button is hidden once the
        // login form is back.
        click(screen, R.id.back); // the screen's own back: to the login form, not closing
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.back).getVisibility());
        click(screen, R.id.txtRegister);
        type(screen, R.id.txtRegPhone, phone);
        assertEquals("短信已发到您的手机" + phone, toastOn(screen, R.id.txtSendSms));
        type(screen, R.id.txtRegPwd, "abc123");
        String code = server.smsCode(phone);
        // Picks one of two fixed codes, whichever differs from the real one, so the code is always
        // wrong.
        type(screen, R.id.txtCode, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOn(screen, R.id.registBtn));
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.txtCode, code);
        click(screen, R.id.registBtn);
        // show is used because a running countdown never lets the app settle.
        SelectPCAActivity select = show(SelectPCAActivity.class, opened(screen));
        click(select, R.id.txtArea);
        ViewGroup picker = areaPicker();
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        // Turns the first and third wheels one step each from their starting entries; the middle
        // wheel is left alone.
        turn((NumberPicker) wheels.getChildAt(0));
        turn((NumberPicker) wheels.getChildAt(2));
        picker.getChildAt(0).performClick();
        assertEquals("上海市上海市徐汇区", ((TextView) select.findViewById(R.id.txtArea)).getText().toString());
        click(select, R.id.registBtn);
        assertOpened(select, MainActivity.class);
        JsonObject user = server.store().userByName(phone);
        // The server stored the district chosen on the wheel.
        assertEquals("徐汇区", user.get("districtName").getAsString());

        logsIn(phone, "abc123");
    }

    private static ViewGroup areaPicker() {
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns a wheel one step on, as a tap below its middle does, and draws the frames that move it. */
    private static void turn(NumberPicker wheel) {
        // Taps at five sixths of the height, below the middle, which steps the wheel on by one;
        // the up event 10 ms after the down keeps it a tap.
        long now = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 5 / 6f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        View root = wheel.getRootView();
        // The wheel's scroll moves on only as it is drawn, so each frame is drawn into an
        // off-screen bitmap the size of the root view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms each give 640 ms of simulated time for the step to finish.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
