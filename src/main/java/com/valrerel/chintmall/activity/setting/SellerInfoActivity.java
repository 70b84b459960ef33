/*
 * Shows a seller's name, phone and description taken from intent extras. When txtSet is tapped, it
 * sends the current text of the three views with the seller id to updateSellerInfo. The API client
 * reports back through onResponce with a request key; on the updateSeller key with code 0 it
 * toasts and closes. onCreate binds the views before initControl writes to them, and that order is
 * required.
 */
package com.valrerel.chintmall.activity.setting;

import android.os.Bundle;
import android.view.View;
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
import com.valrerel.common.utils.ToastUtils;

/**
 * 创客资料
 */
public class SellerInfoActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.txtName)
    TextView txtName;

    @Bind(R.id.txtPhone)
    TextView txtPhone;

    @Bind(R.id.txtDescription)
    TextView txtDescription;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.txtSet)
    TextView txtSet;

    private String sellerId;
    private String name;
    private String phone;
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_info);
        ButterKnife.bind(this);
        // A missing extra yields null; TextView shows null as empty text, and a null sellerId is
        // passed unchanged to the update call.
        sellerId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        description = getIntent().getStringExtra("description");
        initControl();
    }

    private void initControl() {
        title.setText("创客资料");
        // txtSet is made visible and relabelled so it serves as the submit control that triggers
        // update().
        txtSet.setVisibility(View.VISIBLE);
        txtSet.setText("修改");
        txtName.setText(name);
        txtPhone.setText(phone);
        txtDescription.setText(description);
    }

    @OnClick(R.id.txtSet)
    void update() {
        // The TextViews are read at click time, so whatever they hold then is sent; the TypeToken
        // makes the client parse the reply into a plain ResultDO.
        ApiClient.getApiService().updateSellerInfo(sellerId, txtName.getText().toString(), txtPhone.getText().toString(),
                txtDescription.getText().toString(),
                this, new TypeToken<ResultDO>() {
                }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // Only the updateSeller key is handled; any other key, or a non-zero code, does nothing
        // and the screen stays open.
        switch (key) {
            case "chint/mobile/seller/updateSeller":
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "信息修改成功");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure() {

    }
}
