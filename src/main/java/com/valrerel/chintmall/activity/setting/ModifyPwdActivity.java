/*
 * Lets a logged-in user change their password from three text fields and, on success, logs them
 * out and sends them to the login screen. initcontrol wires clear icons and text watchers that
 * keep each icon and the reset button's selected look in step with the fields' contents. A tap on
 * reset compares the new and repeated passwords and, if they are equal, sends the request. The
 * server reply comes back through onResponce, keyed by endpoint path, and a network failure comes
 * back through onFailure.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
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
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.Logout;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface{
    @Bind(R.id.title) TextView title;
    @Bind(R.id.p_r_old_passwd) EditText p_r_old_passwd;
    @Bind(R.id.p_r_new_passwd) EditText p_r_new_passwd;
    @Bind(R.id.p_r_again) EditText p_r_again;
    @Bind(R.id.p_r_delete0) ImageView p_r_delete0;
    @Bind(R.id.p_r_delete1) ImageView p_r_delete1;
    @Bind(R.id.p_r_delete2) ImageView p_r_delete2;
    @Bind(R.id.p_r_reset) Button p_r_reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it,
        // and initcontrol must come after bind, since it uses the bound fields.
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        initcontrol();
    }

    private void initcontrol(){
        title.setText("修改密码");

        // Each clear icon empties one field; setting the text to empty fires that field's watcher,
        // which then hides the icon and unselects the reset button.
        p_r_delete0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p_r_old_passwd.setText("");

            }
        });
        p_r_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p_r_new_passwd.setText("");

            }
        });
        p_r_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p_r_again.setText("");

            }
        });

        p_r_old_passwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear icon while the field has text. The reset button is marked selected
            // once this field and the other two are all non-empty, and unselected when this one is
            // emptied. The same rule repeats in the other two watchers.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0){
                    p_r_delete0.setVisibility(View.VISIBLE);
                    if(p_r_new_passwd.getText().toString().length()>0
                            &&p_r_again.getText().toString().length()>0){
                        p_r_reset.setSelected(true);
                    }

                }else{
                    p_r_delete0.setVisibility(View.GONE);
                    p_r_reset.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        p_r_new_passwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0) {
                    p_r_delete1.setVisibility(View.VISIBLE);
                    if(p_r_old_passwd.getText().toString().length()>0
                            &&p_r_again.getText().toString().length()>0){
                        p_r_reset.setSelected(true);
                    }
                }else{
                    p_r_delete1.setVisibility(View.GONE);
                    p_r_reset.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        p_r_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: old is "a", new is "b", and typing "c" here makes all three non-empty,
                // so reset becomes selected; deleting that "c" leaves length 0, hiding this icon
                // and unselecting reset.
                if(charSequence.length()>0){
                    p_r_delete2.setVisibility(View.VISIBLE);
                    if(p_r_new_passwd.getText().toString().length()>0
                            &&p_r_old_passwd.getText().toString().length()>0){
                        p_r_reset.setSelected(true);
                    }
                }else{
                    p_r_delete2.setVisibility(View.GONE);
                    p_r_reset.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.p_r_reset)
    void reset(){
        // The user name comes from the member held by the application object, so this screen
        // relies on a logged-in session.
        String loginName = BaseApplication.getInstance().getMember().getUserName();
        // The comparison is exact, so a difference in case or trailing spaces makes the two
        // entries differ; the reset button's selected state is not read here.
        if(p_r_new_passwd.getText().toString().equals(p_r_again.getText().toString())){
            // The TypeToken tells the API layer to parse the reply as a ResultDO; the answer
            // arrives later in onResponce, not as a return value.
            ApiClient.getApiService().updatePwd(loginName,p_r_old_passwd.getText().toString(),p_r_new_passwd.getText().toString(),
                    this,new TypeToken<ResultDO>(){}.getType());
        }else{
            ToastUtils.showToast(mContext,"两次密码不一致");
        }

    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key){
            // Replies are matched by endpoint path; keys other than this one are ignored.
            case "chint/mobile/chintUser/updatePassword"://修改密码
                ResultDO resultDO = (ResultDO)result;
                // A code of 0 is treated as success; any other code shows the server's message and
                // leaves the user on this screen.
                if(resultDO.getCode()==0){
                    ToastUtils.showToast(mContext,"密码修改成功,请重新登录");
                    // Clearing the stored login flag and posting Logout end the session before the
                    // login screen opens; finish then closes this screen.
                    SharePerferenceUtils.getIns().removeKey("IS_LOGIN");
                    EventBus.getDefault().post(new Logout());
                    intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else{
                    ToastUtils.showToast(mContext,resultDO.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Only a toast is shown, so the fields keep their text and the user can tap reset again.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }
}
