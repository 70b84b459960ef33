/*
 * Lets the user add a receiving account or edit an existing one, chosen by the isEdit extra. In
 * edit mode the SellerReceiveAccount extra fills the two text views and supplies id and
 * accountType for updateUserAccount; otherwise commit calls addAccount. Replies arrive in
 * onResponce keyed by request path. Each success posts AddAcountSuccess on the EventBus before
 * finishing, so subscribers can react to the changed account.
 */
package com.valrerel.chintmall.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.AddAcountSuccess;
import com.valrerel.chintmall.model.SellerReceiveAccount;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

/**
 * 账户设置
 */
public class SetPayTypeActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.txtName)
    TextView txtName;

    @Bind(R.id.txtCard)
    TextView txtCard;

    //判断是否编辑
    boolean isEdit;

    /**
     * Set only in edit mode and stays null when adding.
     */
    SellerReceiveAccount account;

    /**
     * id and accountType are copied from account in edit mode and stay null otherwise, which is
     * why commit reads them only on the isEdit branch.
     */
    String id;

    String accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_count);
        ButterKnife.bind(this);
        // Defaults to false, so an intent without the extra opens the add flow.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        initControl();
    }

    private void initControl() {
        if (isEdit) {
            title.setText("编辑账户");
            // Edit mode requires the account extra; if it is null, the getAccountName call on the
            // next line throws.
            account = (SellerReceiveAccount) getIntent().getSerializableExtra("account");
            txtName.setText(account.getAccountName());
            txtCard.setText(account.getAccountNo());
            id = account.getId();
            accountType = account.getAccountType();
        } else {
            title.setText("设置支付方式");
        }
    }

    @OnClick(R.id.payBtn)
    void commit() {
        if (isEdit) {
            ApiClient.getApiService().updateUserAccount(id,
                    accountType,
                    txtCard.getText().toString(),
                    txtName.getText().toString(), this, new TypeToken<ResultDO>() {
                    }.getType());
        } else {
            // The add call passes the string "0" as its first argument; name and card number are
            // read from the text views at click time.
            ApiClient.getApiService().addAccount(String.valueOf(0), txtCard.getText().toString(),
                    txtName.getText().toString(), this, new TypeToken<ResultDO>() {
                    }.getType());
        }
    }

    @Override
    public void onResponce(String key, Object result) {
        // Both branches treat code 0 as success; any other code toasts the server message and
        // keeps the screen open so the user can try again.
        switch (key) {
            case "chint/mobile/chintUserAccount/add":
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "提交成功");
                    EventBus.getDefault().post(new AddAcountSuccess());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "/chint/mobile/chintUserAccount/update":
                ResultDO rd = (ResultDO) result;
                if (rd.getCode() == 0) {
                    ToastUtils.showToast(mContext, "编辑成功");
                    EventBus.getDefault().post(new AddAcountSuccess());
                    finish();
                } else ToastUtils.showToast(mContext, rd.getMessage());
                break;

        }
    }

    @Override
    public void onFailure() {

    }
}
