/*
 * Exercises the forgotten-password reset reached from login. sendCode enters the member's phone,
 * requests a code, waits for the confirmation message and types the server's code, and fill then
 * enters the phone and the two password fields. The first test resets and logs in with the new
 * password. The second submits four invalid entries and checks each toast, that no dialog opened
 * and that the stored password is unchanged.
 */
package com.valrerel.chintmall.session;

import android.widget.TextView;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.activity.common.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J4: reset a forgotten password. */
public class ResetPwdTest extends SessionTestBase {

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.txtForget);
        ResetPwdActivity screen = next(login, ResetPwdActivity.class);
        TextView send = sendCode(screen);
        assertEquals("短信已发到您的手机" + MEMBER, text(screen, R.id.txtSmsMessage));
        // While the countdown runs, the send button is disabled and its label ends with the
        // seconds unit.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒"));
        fill(screen, MEMBER, "newpass1", "newpass1");
        assertEquals("密码重置成功！", toastOn(screen, R.id.resetBtn));
        assertTrue(screen.isFinishing());

        logsIn(MEMBER, "newpass1");
    }

    @Test
    public void checksTheEntriesBeforeSending() {
        ResetPwdActivity screen = start(ResetPwdActivity.class);
        sendCode(screen);
        // Each row holds the phone, the password, the confirmation and the expected toast; the
        // first phone has ten digits, and the last row's confirmation differs only in its final
        // letter.
        String[][] cases = {
                {"1380000000", "abcdef", "abcdef", "请输入正确手机号！"},
                {MEMBER, "abc def", "abc def", "密码中不能包含空格，请重新输入"},
                {MEMBER, "abc", "abc", "密码长度6-12个字符,可以是数字,字母"},
                {MEMBER, "abcdef", "abcdeg", "新密码2次输入的不一致！"}};
        for (String[] entry : cases) {
            fill(screen, entry[0], entry[1], entry[2]);
            assertEquals(entry[3], toastOn(screen, R.id.resetBtn));
        }
        // None of the rejected entries opened a dialog, and the server still holds the original
        // password.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PASSWORD, server.store().userByName(MEMBER).get("password").getAsString());
        assertFalse(screen.isFinishing());
    }

    private TextView sendCode(ResetPwdActivity screen) {
        type(screen, R.id.txtPhone, MEMBER);
        click(screen, R.id.txtSendSms);
        // The SMS message appears asynchronously, so the test waits until it is shown.
        waitFor(() -> !text(screen, R.id.txtSmsMessage).isEmpty());
        type(screen, R.id.txtVCode, server.smsCode(MEMBER));
        return (TextView) screen.findViewById(R.id.txtSendSms);
    }

    private static void fill(ResetPwdActivity screen, String phone, String password, String again) {
        type(screen, R.id.txtPhone, phone);
        type(screen, R.id.txtPwd, password);
        type(screen, R.id.txtPwdAgain, again);
    }

    private static String text(ResetPwdActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
