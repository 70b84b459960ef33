/*
 * Drives the personal-info screen's password and account changes end to end against the test shop
 * server. Each test logs in as the member and goes through the manage tab to personal info via
 * personInfo, which also keeps the main screen in a field for assertLoggedOut. A successful change
 * must log the session out, finish both the main and the change screen, and open login, after
 * which the new credentials must log in. The third test stops the server before submitting, so
 * both screens report the network error, and then starts it again.
 */
package com.valrerel.chintmall.session;

import android.app.Activity;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.activity.setting.ModifyAccountActivity;
import com.valrerel.chintmall.activity.setting.ModifyPwdActivity;
import com.valrerel.chintmall.activity.setting.PersonInfoActivity;

import org.junit.Test;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J40 (change password) and J41 (change account), from the personal info screen. */
public class AccountTest extends SessionTestBase {

    /**
     * Set by personInfo and read by assertLoggedOut to check that the main screen was finished
     * too.
     */
    private MainActivity main;

    @Test
    public void changePassword() {
        PersonInfoActivity info = personInfo();
        click(info, R.id.viewUpdatePwd);
        ModifyPwdActivity screen = next(info, ModifyPwdActivity.class);
        type(screen, R.id.p_r_old_passwd, "000000");
        type(screen, R.id.p_r_new_passwd, "654321");
        // The confirmation differs by one digit, so the mismatch is reported even though the old
        // password is also wrong.
        type(screen, R.id.p_r_again, "654320");
        assertEquals("两次密码不一致", toastOn(screen, R.id.p_r_reset));
        type(screen, R.id.p_r_again, "654321");
        assertEquals("原密码错误", toastOn(screen, R.id.p_r_reset));
        // Neither rejected attempt may end the session.
        assertTrue(loggedIn());

        type(screen, R.id.p_r_old_passwd, PASSWORD);
        assertEquals("密码修改成功,请重新登录", toastOn(screen, R.id.p_r_reset));
        assertLoggedOut(screen);
        // Proves the new password took effect on the server.
        logsIn(MEMBER, "654321");
    }

    @Test
    public void changeAccount() {
        String phone = "13900000008";
        PersonInfoActivity info = personInfo();
        click(info, R.id.viewUpdateAccount);
        ModifyAccountActivity screen = next(info, ModifyAccountActivity.class);
        type(screen, R.id.txtNewAccount, phone);
        assertEquals("验证码已发送，请注意查收", toastOn(screen, R.id.txtSendSms));
        // The code is read from the server, so the test does not depend on which code it
        // generates.
        type(screen, R.id.txtCode, server.smsCode(phone));
        assertEquals("修改成功，请重新登录", toastOn(screen, R.id.p_r_reset));
        assertLoggedOut(screen);
        // The phone is now the login name, while the password stays the same.
        logsIn(phone, PASSWORD);
    }

    @Test
    public void unreachedChangesAreShown() {
        PersonInfoActivity info = personInfo();
        click(info, R.id.viewUpdatePwd);
        ModifyPwdActivity password = next(info, ModifyPwdActivity.class);
        type(password, R.id.p_r_old_passwd, PASSWORD);
        type(password, R.id.p_r_new_passwd, "654321");
        type(password, R.id.p_r_again, "654321");
        // Both change screens are opened and filled while the server is still up, so each later
        // request fails only for want of a network.
        click(info, R.id.viewUpdateAccount);
        ModifyAccountActivity account = next(info, ModifyAccountActivity.class);
        type(account, R.id.txtNewAccount, "13900000008");
        server.stop();
        assertEquals("网络异常或超时", toastOn(password, R.id.p_r_reset));
        assertEquals("网络异常或超时", toastOn(account, R.id.txtSendSms));
        assertTrue(loggedIn());
        // The shared server field is pointed at a freshly started server again.
        server = ShopServer.start(8080);
    }

    private PersonInfoActivity personInfo() {
        login(MEMBER);
        main = start(MainActivity.class);
        click(main, R.id.manage);
        click(main, R.id.viewPersonInfomation);
        return next(main, PersonInfoActivity.class);
    }

    private void assertLoggedOut(Activity screen) {
        assertFalse(loggedIn());
        // The main screen kept by personInfo must close along with the change screen.
        assertTrue(main.isFinishing() && screen.isFinishing());
        assertOpened(screen, LoginActivity.class);
    }
}
