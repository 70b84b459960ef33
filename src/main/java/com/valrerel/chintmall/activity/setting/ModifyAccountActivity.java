/*
 * Changes the logged-in user's account name, confirmed with an SMS code. onCreate takes the member
 * from BaseApplication, shows the current name and builds a countdown for the send-code view.
 * txtSendSms asks for a code for the typed new name, and modifyAccount sends the new name, the
 * user id and the code. onResponce tells the two replies apart by request path: a sent code starts
 * the countdown, and a completed change clears the login flag, posts Logout and opens
 * LoginActivity. onDestroy cancels the countdown.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.Logout;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;

/**
 * 修改账号
 */
public class ModifyAccountActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.txtNewAccount)
    EditText txtNewAccount;
    @Bind(R.id.txtSendSms)
    TextView getcode;
    @Bind(R.id.txtAccount)
    EditText txtAccount;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtCode)
    EditText txtCode;

    private TimeCount time;
    private Member member;
    private String userId;
    private String account;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account);
        ButterKnife.bind(this);

        // Needs a logged-in member; the userId read here is the one sent with the update.
        member = BaseApplication.getInstance().getMember();
        account = member.getUserName();
        userId = member.getId();
        title.setText("修改用户名");
        txtAccount.setText(account);
        // TimeCount gets 60000 ms in total, a 1000 ms step and the send-code view. It is started
        // only once a code is reported sent.
        time = new TimeCount(60000L, 1000L, getcode);
    }

    @OnClick(R.id.txtSendSms)
    void txtSendSms() {
        // Sends the new name as it stands in the field; the reply arrives in onResponce under the
        // updateUserNameOnSendCode key.
        String newAccount = txtNewAccount.getText().toString();
        ApiClient.getApiService().getCodeUpdateAccount(newAccount, this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @OnClick(R.id.p_r_reset)
    void modifyAccount() {
        String newAccount = txtNewAccount.getText().toString();
        String code = txtCode.getText().toString();
        ApiClient.getApiService().updateAccount(newAccount, userId, code, this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/chintUser/updateUserNameOnSendCode"://获取修改账号的验证码
            {
                ResultDO resultDO = (ResultDO) result;

                if (resultDO.getCode() == 0) {
                    // The countdown starts only after the server reports the code sent, not on the
                    // tap itself.
                    time.start();
                    ToastUtils.showToast(mContext, "验证码已发送，请注意查收");

                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            }
            case "chint/mobile/chintUser/updateUserName"://修改账号完成
            {
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "修改成功，请重新登录");
                    // IS_LOGIN is removed before Logout is posted, so anything reacting to the
                    // event already finds the flag gone.
                    SharePerferenceUtils.getIns().removeKey("IS_LOGIN");
                    EventBus.getDefault().post(new Logout());
                    intent = new Intent(mContext, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK starts the login screen in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking once the screen is gone.
        time.cancel();
    }
}
