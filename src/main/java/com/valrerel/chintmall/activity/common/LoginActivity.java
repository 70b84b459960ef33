/*
 * Drives one screen that switches between a login panel and a registration panel. showRegister is
 * the only place that changes mode, and the register panel's visibility serves as the mode flag
 * for back handling. Every request passes this activity as its handler, so server replies come
 * back through onResponce, matched by request path, and failures come back through onFailure.
 * Password and WeChat login both end in loginSuccess. A passed code check, or a WeChat user with
 * no bound account, continues in SelectPCAActivity with the details sent as Intent extras.
 */
package com.valrerel.chintmall.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;

import java.util.Map;

/**
 * 登录. Logs in with phone and password or through WeChat, and holds the first registration step
 * (phone, SMS code, password), which goes on to SelectPCAActivity for the area.
 */
public class LoginActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface, View.OnClickListener {

    private TextView title;
    private View back;
    private View viewLogin;
    private View viewRegister;
    private EditText txtPhone;
    private EditText txtPwd;
    private EditText txtRegPhone;
    private EditText txtCode;
    private EditText txtRegPwd;
    private TextView txtSendSms;
    /**
     * Null until the first successful send-code reply, which is why onDestroy checks it before
     * cancelling; each later successful reply replaces it with a new countdown.
     */
    private TimeCount myCount;

    /**
     * The WeChat identity, sent to wxLogin and handed to SelectPCAActivity for an unknown account.
     */
    private String wxCode;
    private String nickName;
    private String logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        title = (TextView) findViewById(R.id.title);
        back = findViewById(R.id.back);
        viewLogin = findViewById(R.id.viewLogin);
        viewRegister = findViewById(R.id.viewRegister);
        txtPhone = (EditText) findViewById(R.id.txtPhone);
        txtPwd = (EditText) findViewById(R.id.txtPwd);
        txtRegPhone = (EditText) findViewById(R.id.txtRegPhone);
        txtCode = (EditText) findViewById(R.id.txtCode);
        txtRegPwd = (EditText) findViewById(R.id.txtRegPwd);
        txtSendSms = (TextView) findViewById(R.id.txtSendSms);
        // All clickable views share the one onClick switch; a view whose id is not listed here
        // gets no listener and does nothing.
        int[] clickIds = {R.id.back, R.id.loginBtn, R.id.txtRegister, R.id.txtForget, R.id.txtWeixin,
                R.id.txtSendSms, R.id.registBtn, R.id.txtToLogin};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        showRegister(false);
    }

    /**
     * Sets title, back button and both panels together, so exactly one panel is visible: true
     * shows 注册 with the back button and the register panel, false shows 登录 with no back button and
     * the login panel.
     */
    private void showRegister(boolean register) {
        title.setText(register ? "注册" : "登录");
        back.setVisibility(register ? View.VISIBLE : View.GONE);
        viewLogin.setVisibility(register ? View.GONE : View.VISIBLE);
        viewRegister.setVisibility(register ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In register mode, back returns to the login panel and keeps the screen open; only from
        // the login panel does it close the screen as usual.
        if (viewRegister.getVisibility() == View.VISIBLE) {
            showRegister(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.txtToLogin:
                showRegister(false);
                break;
            case R.id.txtRegister:
                showRegister(true);
                break;
            case R.id.txtForget:
                openActivity(ResetPwdActivity.class);
                break;
            case R.id.loginBtn:
                login();
                break;
            case R.id.txtWeixin:
                weixinAuth();
                break;
            case R.id.txtSendSms:
                sendCode();
                break;
            case R.id.registBtn:
                register();
                break;
        }
    }

    private void login() {
        String phone = txtPhone.getText().toString();
        String pwd = txtPwd.getText().toString();
        // Only emptiness is checked here; any other rejection comes back from the server as a
        // message that onResponce shows.
        if ("".equals(phone) || "".equals(pwd)) {
            ToastUtils.showToast(mContext, "手机号或者密码不能为空！");
            return;
        }
        showLoadingDialog();
        // The third argument is sent as null. The ResultDO<Member> TypeToken is what lets
        // onResponce cast this reply to ResultDO<Member>.
        ApiClient.getApiService().login(phone, pwd, null, this, new TypeToken<ResultDO<Member>>() {
        }.getType());
    }

    private void sendCode() {
        // Nothing is sent while the countdown keeps txtSendSms disabled.
        if (!txtSendSms.isEnabled()) {
            return;
        }
        // Only the length is checked: exactly 11 characters are needed, so a 10- or 12-character
        // entry shows the toast and sends nothing.
        if (txtRegPhone.getText().length() != 11) {
            ToastUtils.showToast(mContext, "请输入正确手机号！");
            return;
        }
        // No loading dialog is shown for this request; the countdown starts only when the reply
        // reports success.
        ApiClient.getApiService().getActiveCode(txtRegPhone.getText().toString(), this, new TypeToken<ResultDO>() {
        }.getType());
    }

    private void register() {
        String phone = txtRegPhone.getText().toString();
        String code = txtCode.getText().toString();
        String pwd = txtRegPwd.getText().toString();
        // The checks run in order and only the first failure is shown.
        if (phone.length() != 11) {
            ToastUtils.showToast(mContext, "请输入正确手机号！");
        } else if ("".equals(code)) {
            ToastUtils.showToast(mContext, "请输入验证码");
        } else if (pwd.length() < 6 || pwd.length() > 20 || pwd.contains(" ")) {
            // A password passes at 6 to 20 characters with no space: "abc12" (5 characters) and
            // "abc 1234" both fail.
            ToastUtils.showToast(mContext, "密码长度6-20个字符,可以是数字,字母");
        } else {
            showLoadingDialog();
            // Only phone and code go to checkCode; the password stays in its field until the reply
            // handler forwards it.
            ApiClient.getApiService().checkCode(phone, code, this, new TypeToken<ResultDO>() {
            }.getType());
        }
    }

    /**
     * WeChat sign-in: authorise, read the user's WeChat profile, then ask the server with wxLogin.
     */
    private void weixinAuth() {
        UMServiceFactory.getUMSocialService("com.umeng.login").doOauthVerify(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                // The profile is fetched only after authorisation completes; error and cancel end
                // with a toast and no request.
                getWeixinInfo();
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                ToastUtils.showToast(mContext, "微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showToast(mContext, "微信授权已取消");
            }
        });
    }

    private void getWeixinInfo() {
        UMServiceFactory.getUMSocialService("com.umeng.login").getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // status is not checked. The three values are read as Strings and kept in fields,
                // because the wxLogin reply needs them again when no account is bound.
                wxCode = (String) info.get("openid");
                nickName = (String) info.get("nickname");
                logo = (String) info.get("headimgurl");
                showLoadingDialog();
                ApiClient.getApiService().weixinLogin(wxCode, nickName, logo, LoginActivity.this, new TypeToken<ResultDO<Member>>() {
                }.getType());
            }
        });
    }

    /**
     * Stores the login the way SplashActivity reads it back, then opens the main screen.
     */
    private void loginSuccess(ResultDO<Member> resultDO) {
        // Both preference entries are written before the screen changes. The whole ResultDO, code
        // and message included, is stored as JSON, not just the Member.
        SharePerferenceUtils.getIns().putBoolean("IS_LOGIN", true);
        SharePerferenceUtils.getIns().putString("member", new Gson().toJson(resultDO));
        BaseApplication.getInstance().setMember(resultDO.getResult());
        openActivity(MainActivity.class);
        // finish takes the login screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onResponce(String key, Object result) {
        // Replies are matched by request path, and other keys are ignored. A code of 0 means
        // success in each case, and every case except sendCode closes the loading dialog its
        // request opened.
        switch (key) {
            case "chint/mobile/chintUser/sellerLogin":
                dissMissDialog();
                // The cast matches the ResultDO<Member> TypeToken that login passed with this
                // request.
                ResultDO<Member> resultDO = (ResultDO<Member>) result;
                if (resultDO.getCode() == 0) {
                    loginSuccess(resultDO);
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "chint/mobile/chintUser/wxLogin":
                dissMissDialog();
                ResultDO<Member> wxResult = (ResultDO<Member>) result;
                if (wxResult.getCode() == 0) {
                    loginSuccess(wxResult);
                } else {
                    // No account is bound to this WeChat user yet: register it with an area.
                    intent = new Intent(mContext, SelectPCAActivity.class);
                    // isWeixin tells SelectPCAActivity which set of extras follows: the WeChat
                    // identity here, or phone, password and code on the check-code path.
                    intent.putExtra("isWeixin", true);
                    intent.putExtra("wxCode", wxCode);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("logo", logo);
                    startActivity(intent);
                }
                break;
            case "chint/mobile/chintUserCode/sendCode":
                ResultDO codeResult = (ResultDO) result;
                if (codeResult.getCode() == 0) {
                    ToastUtils.showToast(mContext, "短信已发到您的手机" + txtRegPhone.getText().toString());
                    // 60000 ms in 1000 ms steps gives a 60-second countdown on txtSendSms; a new
                    // TimeCount is made for each successful send.
                    myCount = new TimeCount(60000, 1000, txtSendSms);
                    myCount.start();
                } else {
                    ToastUtils.showToast(mContext, codeResult.getMessage());
                }
                break;
            case "chint/mobile/chintUserCode/checkCode":
                dissMissDialog();
                ResultDO checkResult = (ResultDO) result;
                if (checkResult.getCode() == 0) {
                    // The extras are read from the fields when the reply arrives, so any edits
                    // made while the check was pending are what gets forwarded.
                    intent = new Intent(mContext, SelectPCAActivity.class);
                    intent.putExtra("isWeixin", false);
                    intent.putExtra("username", txtRegPhone.getText().toString());
                    intent.putExtra("password", txtRegPwd.getText().toString());
                    intent.putExtra("activeCode", txtCode.getText().toString());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, checkResult.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Runs for a failure of any request, sendCode included, even though that one opened no
        // dialog.
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络超时或异常");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating txtSendSms once the screen is
        // destroyed; null means no code was ever sent.
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
