/*
 * Lets a member request a withdrawal from their cash revenue. The available amount arrives as the
 * "cashRevenue" intent extra and is shown as text. The user picks an account on MyAccount, and the
 * returned result fills the card views. submit then checks the typed amount and sends
 * applyWithdrawCash. The reply returns through onResponce, keyed by request path, and on success
 * an UpdateIncome event is posted and the screen closes.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateIncome;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

/**
 * 提现申请
 */
public class ApplyWithdrawActivity  extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.txtCanWithdrawCash)
    TextView txtCanWithdrawCash;
    @Bind(R.id.txtWithdrawCash)
    EditText txtWithdrawCash;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtCardInfo)
    TextView txtCardInfo;
    @Bind(R.id.txtCardName)
    TextView txtCardName;
    @Bind(R.id.viewCardInfo)
    RelativeLayout viewCardInfo;
    @Bind(R.id.relaSelectAccount)
    RelativeLayout relaSelectAccount;

    /**
     * Kept as text, and submit parses it again on each tap to compare with the entered amount, so
     * it must hold a number.
     */
    private String cashRevenue;
    /**
     * Request code shared by both account pickers; onActivityResult reacts only to results
     * carrying it.
     */
    private static final int REQUESTCODE = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        cashRevenue = getIntent().getStringExtra("cashRevenue");
        initControl();
    }

    private void initControl() {
        title.setText("提现");
        txtCanWithdrawCash.setText(cashRevenue);
    }

    // 选择账户
    @OnClick(R.id.relaSelectAccount)
    void selectAccount() {
        Intent intent = new Intent();
        intent.setClass(mContext, MyAccount.class);
        intent.putExtra("flag", true);
        startActivityForResult(intent, REQUESTCODE);
    }

    //查看账户信息
    @OnClick(R.id.viewCardInfo)
    void viewCardInfo() {
        Intent intent = new Intent();
        intent.setClass(mContext, MyAccount.class);
        intent.putExtra("flag", true);
        startActivityForResult(intent, REQUESTCODE);
    }

    // 提交
    @OnClick(R.id.submit)
    void submit() {
        String amount = txtWithdrawCash.getText().toString();
        // Text that is no number, such as a lone ".", is taken as no amount.
        try {
            Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            amount = "";
        }
        // The checks run in order (amount above zero, not above cashRevenue, account chosen), and
        // only the first one that fails shows its toast. Example: with cashRevenue "100.00", input
        // "150" passes the first check and stops at the second with the balance message, while "0"
        // stops at the first.
        if (amount.length() > 0) {
            if (Double.parseDouble(amount) <= 0) {
                ToastUtils.showToast(mContext, "可提现金额要大于0.00元");
            } else if (Double.parseDouble(amount) > Double.parseDouble(cashRevenue)) {
                ToastUtils.showToast(mContext, "可提现余额为" + cashRevenue + "元");
            } else if (TextUtils.isEmpty(txtCardName.getText().toString())) {
                ToastUtils.showToast(mContext, "请选择账户");
            } else {
                ToastUtils.showToast(mContext, BaseApplication.getInstance().getMember().getId());
                // Sends the member id, account number, amount text as typed, a fixed remark and
                // "0". The reply comes back later to onResponce or onFailure.
                ApiClient.getApiService().applyWithdrawCash(BaseApplication.getInstance().getMember().getId(), txtCardName.getText().toString(), amount, "备注", String.valueOf(0), this, new TypeToken<ResultDO>() {
                }.getType());
            }
        } else {
            ToastUtils.showToast(mContext, "请输入提现金额");
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE) {
            // A cancelled picker or missing data leaves the current choice as it was.
            if (RESULT_OK == resultCode && data != null) {
                txtCardInfo.setText(data.getStringExtra("accountName"));
                txtCardName.setText(data.getStringExtra("accountNo"));
                // After a choice the card row takes the place of the select row; both open the
                // same picker.
                viewCardInfo.setVisibility(View.VISIBLE);
                relaSelectAccount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/chintIncomeCashed/applyCashed":// 申请提现
            {
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "提现申请成功，请耐心等待处理");
                    // Notifies UpdateIncome subscribers that a withdrawal was filed before this
                    // screen closes.
                    EventBus.getDefault().post(new UpdateIncome());
                    finish();
                } else {
                    ToastUtils.showToast(mContext,resultDO.getMessage());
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
}
