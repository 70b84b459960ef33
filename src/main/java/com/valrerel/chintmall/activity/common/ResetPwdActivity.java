/*
 * Lets a user reset a forgotten password in two server round trips: request an SMS verification
 * code for a phone number, then submit the phone, code and new password. onCreate inflates the
 * layout, binds the views and installs text watchers. Each text watcher toggles its field's clear
 * icon and marks the reset button selected only while all four inputs are non-empty. Both requests
 * report back through onResponce, keyed by endpoint path, or through onFailure. A successful code
 * request starts a 60-second TimeCount on the send-code view. A successful reset closes the
 * screen.
 */
package com.valrerel.chintmall.activity.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;

public class ResetPwdActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtPhone)
    EditText txtPhone;
    @Bind(R.id.txtVCode)
    EditText txtVCode;
    @Bind(R.id.txtPwd)
    EditText txtPwd;
    @Bind(R.id.txtPwdAgain)
    EditText txtPwdAgain;
    @Bind(R.id.txtSmsMessage)
    TextView txtSmsMessage;
    @Bind(R.id.txtSendSms)
    TextView txtSendSms;
    @Bind(R.id.imgPhoneDelete)
    ImageView imgPhoneDelete;
    @Bind(R.id.imgCodeDelete)
    ImageView imgCodeDelete;
    @Bind(R.id.imgPwdDelete)
    ImageView imgPwdDelete;
    @Bind(R.id.imgPwdAgainDelete)
    ImageView imgPwdAgainDelete;
    @Bind(R.id.resetBtn)
    Button resetBtn;
    /**
     * Holds the countdown from the latest successful code request. It stays null until then, and
     * onDestroy cancels it.
     */
    TimeCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, and bind before initcontrol, because
        // initcontrol dereferences the bound fields.
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        initcontrol();
    }

    private void initcontrol() {
        title.setText("重置密码");
        //输入手机号码
        txtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//验证电话号码修改按钮
                if (s.length() == 11 && s.toString().length() != 11) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                } else if (s.length() > 0) {
                    // The phone text is non-empty, so its clear icon shows. The button is selected
                    // only if the other three fields also have text. For example, with a phone and
                    // password typed but an empty code, it stays unselected.
                    imgPhoneDelete.setVisibility(View.VISIBLE);
                    if (txtPwdAgain.getText().toString().length() > 0
                            && txtVCode.getText().toString().length() > 0
                            && txtPwd.getText().toString().length() > 0) {
                        resetBtn.setSelected(true);
                    } else {
                        resetBtn.setSelected(false);
                    }
                } else {
                    // An empty phone field always deselects the button, whatever the other fields
                    // hold.
                    imgPhoneDelete.setVisibility(View.GONE);
                    resetBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgPhoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to empty fires the watcher above with length 0. That hides the
                // icon and deselects the button, so no extra cleanup is needed here.
                txtPhone.setText("");
            }
        });

        // 输入验证码

        txtVCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher follows the same pattern as the phone watcher, for the code field:
                // icon visibility tracks its own text, and selection needs all four fields
                // non-empty.
                if (s.length() > 0) {
                    imgCodeDelete.setVisibility(View.VISIBLE);
                    if (txtPwdAgain.getText().toString().length() > 0
                            && txtPhone.getText().toString().length() > 0
                            && txtPwd.getText().toString().length() > 0) {
                        resetBtn.setSelected(true);
                    } else {
                        resetBtn.setSelected(false);
                    }
                } else {
                    imgCodeDelete.setVisibility(View.GONE);
                    resetBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgCodeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtVCode.setText("");
            }
        });

        //输入密码
        txtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same selection rule, seen from the password field.
                if (s.length() > 0) {
                    imgPwdDelete.setVisibility(View.VISIBLE);
                    if (txtPwdAgain.getText().toString().length() > 0
                            && txtVCode.getText().toString().length() > 0
                            && txtPhone.getText().toString().length() > 0
                            ) {
                        resetBtn.setSelected(true);
                    } else {
                        resetBtn.setSelected(false);
                    }
                } else {
                    imgPwdDelete.setVisibility(View.GONE);
                    resetBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgPwdDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtPwd.setText("");
            }
        });

        //再次确认密码
        txtPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same selection rule, seen from the confirm-password field. Whether
                // the two passwords match is checked only later, in resetPassword.
                if (s.length() > 0) {
                    imgPwdAgainDelete.setVisibility(View.VISIBLE);
                    if (txtPwd.getText().toString().length() > 0
                            && txtVCode.getText().toString().length() > 0
                            && txtPhone.getText().toString().length() > 0
                            ) {
                        resetBtn.setSelected(true);
                    } else {
                        resetBtn.setSelected(false);
                    }
                } else {
                    imgPwdAgainDelete.setVisibility(View.GONE);
                    resetBtn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgPwdAgainDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtPwdAgain.setText("");
            }
        });

    }

    @OnClick(R.id.txtSendSms)
    void txtSendSms() {
        sendActiveCodeWithOutCheck();
    }

    /**
     * 点击忘记密码 发送验证码
     */
    private void sendActiveCodeWithOutCheck() {
        // Requests are sent only while the send-code view is enabled. The phone text goes out
        // unvalidated here, so an empty or short number is left for the server to reject.
        if (txtSendSms.isEnabled()) {
            ApiClient.getApiService().sendCode(txtPhone.getText().toString(), ResetPwdActivity.this, new TypeToken<ResultDO>() {
            }.getType());
        }
    }

    @OnClick(R.id.resetBtn)
    void resetBtn() {
        // Checks run in this order and stop at the first failure: empty phone or password, phone
        // length other than 11, a space in the password, then password length outside 6 to 20
        // inclusive. For example, "abc12" (5 chars) is rejected, and a 20-character password
        // passes. The verification code is not checked here.
        String mobile = txtPhone.getText().toString();
        String pwdstr = txtPwd.getText().toString();
        if ("".equals(mobile)
                || "".equals(pwdstr)) {
            ToastUtils.showToast(mContext, "手机号或者密码不能为空！");
        } else if (mobile.length() != 11) {
            ToastUtils.showToast(mContext, "请输入正确手机号！");
        } else if (pwdstr.contains(" ")) {    //判断密码中不能有空格
            ToastUtils.showToast(mContext, "密码中不能包含空格，请重新输入");
        } else if(!(pwdstr.length() >= 6 && pwdstr.length() <= 20)) {
            ToastUtils.showToast(mContext, "密码长度6-12个字符,可以是数字,字母");
        } else {
            resetPassword();
        }

    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // The confirmation must match exactly before anything is sent. The loading dialog is shown
        // only after this check, so a mismatch never leaves a dialog open.
        if (!(txtPwd.getText().toString()).equals(txtPwdAgain.getText().toString())) {
            ToastUtils.showToast(mContext, "新密码2次输入的不一致！");
            return;
        }
        showLoadingDialog();
        // The server answer comes back through onResponce under the updatePasswordOnForget key,
        // deserialized as ResultDO.
        ApiClient.getApiService().updatePwdOnForget(txtPhone.getText().toString(), txtVCode.getText().toString(), txtPwd.getText().toString(), ResetPwdActivity.this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // The key is the endpoint path of the request that finished. A code of 0 is treated as
        // success in both branches.
        switch (key) {
            case "chint/mobile/chintUser/sendUpdatePasswordCode":
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    txtSmsMessage.setText("短信已发到您的手机" + txtPhone.getText().toString());
                    // Counts down 60000 ms in 1000 ms steps. A new TimeCount is created on every
                    // successful send.
                    myCount = new TimeCount(60000, 1000, txtSendSms);
                    myCount.start();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "chint/mobile/chintUser/updatePasswordOnForget":
                // The dialog was opened in resetPassword, so it is dismissed first, before the
                // result is read.
                dissMissDialog();
                ResultDO resultDO1 = (ResultDO) result;
                if (resultDO1.getCode() == 0) {
                    ToastUtils.showToast(mContext, "密码重置成功！");
                    finish();
                } else {
                    //显示失败原因
                    ToastUtils.showToast(mContext, resultDO1.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // The same failure path serves both requests. Dismissing here is also reached after a
        // send-code failure, when no dialog was shown.
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络连接异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myCount != null)
            myCount.cancel();
    }
}
