/*
 * Shows the dashboard for the seller whose id arrives as the "sellerId" intent extra. onCreate
 * binds views, registers for bus events, and starts two requests: one for the seller record and
 * one for the income record. Both answers come back through onResponce, keyed by the endpoint
 * path, which fills seller and income and writes their values into the text views. An UpdateIncome
 * event starts the income request again. Row taps open other screens, and those that need seller
 * or income data do nothing or show a toast until the matching response has set it.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.electric.EOrderActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateIncome;
import com.valrerel.chintmall.model.Distributor;
import com.valrerel.chintmall.model.Income;
import com.valrerel.chintmall.model.Seller;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import java.util.List;

public class TrankerCenterActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.i_f_listview)
    ListView i_f_listview;
    /**
     * Read once in onCreate and passed unchanged to requests and to several child screens; it
     * stays null if the extra is absent.
     */
    private String sellerId;
    private Income income;
    private Seller seller;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.txtDistributorName)
    TextView txtDistributorName;
    @Bind(R.id.txtDistributorPhone)
    TextView txtDistributorPhone;
    @Bind(R.id.txtTotalBalance)
    TextView txtTotalBalance;
    @Bind(R.id.txtWithdrawIncome)
    TextView txtWithdrawIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranker_center);
        ButterKnife.bind(this);
        // Registration must happen before any UpdateIncome is posted, or that refresh is missed.
        EventBus.getDefault().register(this);
        sellerId = getIntent().getStringExtra("sellerId");
        titleView.setText("创客中心");
        // Both requests run at the same time. Only this one opens the loading dialog, and
        // onResponce closes it on whichever response arrives first, which may be the income
        // response.
        getSellerInfo();
        getIncome();
    }

    /**
     * Runs for each UpdateIncome delivered through the bus registered in onCreate. It only fetches
     * income again, leaving the seller data as it was.
     */
    public void onEvent(UpdateIncome event) {
        getIncome();
    }

    private void getSellerInfo() {
        showLoadingDialog();
        // The anonymous TypeToken subclass keeps the full generic type, so the body is parsed as
        // ResultDO<Seller>; onResponce relies on this when it casts the result.
        ApiClient.getApiService().getSellerOne(sellerId, this, new TypeToken<ResultDO<Seller>>() {
        }.getType());
    }

    private void getDistritutor() {
        ApiClient.getApiService().getDistributor(sellerId, this, new TypeToken<ResultDO<List<Distributor>>>() {
        }.getType());
    }


    private void getIncome() {
        // Unlike the seller request, this one passes no sellerId.
        ApiClient.getApiService().getIncomeOne(this, new TypeToken<ResultDO<Income>>() {
        }.getType());
    }

    @OnClick(R.id.viewShare)
    void viewShare() {
        openActivity(ShareFriendActivity.class);
    }

    @OnClick(R.id.viewMyOrder)
    void viewMyOrder() {
        intent = new Intent(mContext, EOrderActivity.class);
        intent.putExtra("sellerId", sellerId);
        startActivity(intent);
    }

    @OnClick(R.id.viewMessage)
    void MyAssociator() {
        intent = new Intent(mContext, CustomersActivity.class);
        intent.putExtra("sellerId", sellerId);
        startActivity(intent);
    }

    /**
     * income, like seller for the discount and seller-info rows, stays null until its response
     * arrives, and after it failed. A tap on the row then does nothing.
     */
    @OnClick(R.id.viewProfit)
    void viewProfit() {
        if (income == null) {
            return;
        }
        intent = new Intent(mContext, RecordActivity.class);
        intent.putExtra("incomeId", income.getId());
        startActivity(intent);
    }

    @OnClick(R.id.viewDiscount)
    void setDiscount() {
        if (seller == null) {
            return;
        }
        intent = new Intent(mContext, DiscountActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("discountOnBuy", seller.getDiscountOnBuy());
        intent.putExtra("discountOnSale", seller.getDiscountOnSale());
        startActivity(intent);
    }

    @OnClick(R.id.viewSellerInfo)
    void viewSellerInfo() {
        if (seller == null) {
            return;
        }
        intent = new Intent(mContext, SellerInfoActivity.class);
        intent.putExtra("id", sellerId);
        intent.putExtra("name", seller.getName());
        intent.putExtra("phone", seller.getPhone());
        intent.putExtra("description", seller.getDescription());
        startActivity(intent);
    }

    @OnClick(R.id.viewIncentive)
    void viewIncentive() {

        // Needs neither seller nor income, so it works before any response has arrived.
        intent = new Intent(mContext, RebateSetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.viewWithdrawcash)
    void viewWithdrawcash() {
        if (income == null) {
            ToastUtils.showToast(mContext, "暂无可提现余额");
        } else if (Double.valueOf(income.getCashRevenue()) > 0) {
            intent = new Intent(mContext, ApplyWithdrawActivity.class);
            intent.putExtra("cashRevenue", income.getCashRevenue());
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "暂无可提现余额");
        }

    }

    @Override
    public void onResponce(String key, Object result) {
        dissMissDialog();
        // The key is the endpoint path of the finished request, so each case must match the path
        // the service uses for that call.
        switch (key) {
            case "chint/mobile/seller/getOne":
                ResultDO<Seller> resultDO = (ResultDO<Seller>) result;
                // seller is set only on code 0. On any other code it keeps its earlier value and
                // no message is shown.
                if (resultDO.getCode() == 0) {
                    seller = resultDO.getResult();
                    txtDistributorName.setText(seller.getDistributorName());
                    txtDistributorPhone.setText(seller.getDistributorPhone());
                }

                break;
            case "chint/mobile/chintIncome/findOne":
                ResultDO<Income> resultDO2 = (ResultDO<Income>) result;
                // income is assigned before the code is checked, so a non-zero code still replaces
                // it with whatever result that response carries.
                income = resultDO2.getResult();

                if (resultDO2.getCode() == 0) {
                    txtTotalBalance.setText(income.getTotalRevenue());
                    txtWithdrawIncome.setText(income.getCashRevenue());

                } else {
                    ToastUtils.showToast(mContext, resultDO2.getMessage());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        dissMissDialog();
    }
}
