/*
 * Shows the current agent's yearly incentive table. onCreate binds the views, sets the title and
 * calls getIncentive, which shows a loading dialog and requests the rebate record for the member's
 * agent ID. The reply arrives in onResponce, which closes the dialog. It then copies three base
 * amounts and three discounts into the text views, or shows the server message on a non-zero code.
 * onFailure closes the dialog and shows a network error.
 */
package com.valrerel.chintmall.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Discount;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

public class RebateSetActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {


    @Bind(R.id.txtBaseAmount1)
    TextView txtBaseAmount1;
    @Bind(R.id.txtBaseAmount2)
    TextView txtBaseAmount2;
    @Bind(R.id.txtBaseAmount3)
    TextView txtBaseAmount3;
    @Bind(R.id.txtDiscount1)
    TextView txtDiscount1;
    @Bind(R.id.txtDiscount2)
    TextView txtDiscount2;
    @Bind(R.id.txtDiscount3)
    TextView txtDiscount3;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_setting);
        ButterKnife.bind(this);
        title.setText("创客年度激励");
        getIncentive();
    }

    /**
     * 获取激励
     */
    private void getIncentive() {
        // The agent ID is read from the member the application currently holds at the moment the
        // screen opens.
        String agentId = BaseApplication.getInstance().getMember().getAgentId();
        showLoadingDialog();
        ApiClient.getApiService().getIncentive(agentId, this, new TypeToken<ResultDO<Discount>>() {
        }.getType());
    }

    @Override
    public void onResponce(String url, Object result) {
        switch (url) {
            case "chint/mobile/agent/rebate/find":
                // The dialog is closed before the code is checked, so it goes away on both success
                // and server error.
                dissMissDialog();
                ResultDO<Discount> info = (ResultDO<Discount>) result;
                switch (info.getCode()) {
                    case 0:
                        // A code of 0 with no result leaves the six fields as the layout defines
                        // them and shows no message.
                        if (info.getResult() != null) {
                            Discount discount = info.getResult();
                            txtBaseAmount1.setText(discount.getBaseAmount1());
                            txtBaseAmount2.setText(discount.getBaseAmount2());
                            txtBaseAmount3.setText(discount.getBaseAmount3());
                            txtDiscount1.setText(discount.getDiscount1());
                            txtDiscount2.setText(discount.getDiscount2());
                            txtDiscount3.setText(discount.getDiscount3());
                        }
                        break;
                    default:
                        ToastUtils.showToast(mContext, info.getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络异常");
    }
}
