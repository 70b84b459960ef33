/*
 * Screen for buying cash coupons for one activity. onCreate reads activityId from the intent and
 * requests an order summary. onResponce gets each reply keyed by request path; it stores the
 * CountOrder and fills the labels. The plus and minus buttons change the quantity in numBox and
 * reprice it from the stored base amount. The buy button submits activityId with numBox's text,
 * and a successful submit opens PayCashActivity with the returned SubmitOrder. The quantity
 * buttons depend on the countOrder reply having arrived first.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.valrerel.chintmall.model.CountOrder;
import com.valrerel.chintmall.model.SubmitOrder;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;

/**
 * Description:购买现金券
 */
public class CashActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtNickName)
    TextView txtNickName;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.txtMoney)
    TextView txtMoney;
    @Bind(R.id.txtCash)
    TextView txtCash;
    @Bind(R.id.num_box)
    EditText numBox;
    @Bind(R.id.txtMoneyLabel)
    TextView txtMoneyLabel;
    @Bind(R.id.txtPayMoney)
    TextView txtPayMoney;
    /**
     * Current quantity. onClick overwrites it from numBox before each change, so it reflects the
     * box only as of the last tap.
     */
    int mumber = 1;
    private int width;
    String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_cash);

        ButterKnife.bind(this);
        // activityId is passed unchanged to both the countOrder and the cashOrder requests.
        activityId = getIntent().getStringExtra("activityId");
        title.setText("购买现金券");
        numBox.setSelection(1);
        PixUtils.dip2px(mContext, 60.0F);
        // The TypeToken tells the API layer to parse the reply as ResultDO<CountOrder>. onResponce
        // casts the result back to that type under the countOrder key.
        ApiClient.getApiService().countOrder(activityId, this, new TypeToken<ResultDO<CountOrder>>() {
        }.getType());
    }

    /**
     * Null until a countOrder reply with code 0 and a non-null result arrives. updateView and the
     * quantity buttons read it.
     */
    CountOrder countOrder;

    /**
     * The pay label shows the price of one coupon. Example: base 50 and deduction 10 give
     * "10元现金券", "50元抵10元" and "￥50".
     */
    public void updateView() {
        txtName.setText("账号：" + countOrder.getChintUserUserName());
        txtNickName.setText("昵称：" + countOrder.getChintRealName());
        txtMoney.setText(countOrder.getDeductionAmount()+"元现金券");
        txtCash.setText(countOrder.getBaseAmount()+"元抵"+countOrder.getDeductionAmount()+"元");
        txtPayMoney.setText("￥" + countOrder.getBaseAmount());
    }

    @Override
    public void onResponce(String key, Object result) {
        // Each case string must exactly match the key that the API layer reports for its request.
        // Any other key is ignored.
        switch (key) {
            case "/chint/mobile/coupon/cash/countOrder":
                ResultDO<CountOrder> resultDO = (ResultDO<CountOrder>) result;
                // Code 0 means success. A success with a null result leaves the screen unchanged
                // and shows no toast.
                if (resultDO.getCode() == 0) {
                    if (resultDO.getResult() != null) {
                        countOrder = resultDO.getResult();
                        updateView();
                    }
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "chint/mobile/coupon/cash/submitOrder/":
                ResultDO<SubmitOrder> submit = (ResultDO<SubmitOrder>) result;
                if (submit.getCode() == 0) {
                    // Only the reply code is checked here, so whatever getResult returns is put
                    // into the "submit" extra as is.
                    intent = new Intent(mContext, PayCashActivity.class);
                    intent.putExtra("submit", submit.getResult());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, submit.getMessage());
                }
                break;

        }
    }

    @Override
    public void onFailure() {
        // Shown for a failure of either request. The labels and quantity stay as they were.
        ToastUtils.showToast(mContext, "网络异常");
    }

    /**
     * The quantity is re-read from numBox on every tap, so typed edits are counted. An empty box
     * counts as 0, so plus makes it 1. countOrder must already be loaded. For example, base 50
     * with quantity 3 shows "￥150".
     */
    @OnClick({R.id.num_plus, R.id.num_minus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.num_plus:
                // Prefixing "0" lets an empty box parse as 0 and makes leading zeros harmless. For
                // example, "007" parses as 7 and plus writes back "8".
                mumber = Integer.parseInt("0" + numBox.getText());
                mumber++;
                numBox.setText(String.valueOf(mumber));
                txtPayMoney.setText("￥" + (countOrder.getBaseAmount()*mumber));
                break;
            case R.id.num_minus:
                mumber = Integer.parseInt("0" + numBox.getText());
                // Returns before decrementing, so the quantity and the price stay at their values
                // for 1, and an empty box stays empty.
                if (mumber <= 1) {
                    return;
                }
                mumber--;
                numBox.setText(String.valueOf(mumber));
                txtPayMoney.setText("￥" + (countOrder.getBaseAmount()*mumber));
                break;
        }
    }


    /**
     * Sends numBox's raw text as the quantity. A typed value is therefore submitted without
     * passing through the plus/minus rules, and an empty box sends an empty string.
     */
    @OnClick(R.id.btn_buy)
    void btn_buy() {
        ApiClient.getApiService().cashOrder(activityId,numBox.getText().toString(), this, new TypeToken<ResultDO<SubmitOrder>>() {
        }.getType());
    }
}
