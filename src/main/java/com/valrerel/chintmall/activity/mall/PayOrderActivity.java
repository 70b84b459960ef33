/*
 * Shows the order number and amount, and the pay button starts two steps. prePay sends a server
 * check, its reply reaches pay through onResponce, and pay starts the payment only when the reply
 * code is 0. readOrder, prePay, onPaid and the reply keys are the parts a subclass replaces, as
 * PayCashActivity does. The loading dialog shown at the button is closed by pay or onFailure.
 */
package com.valrerel.chintmall.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import payment.PaymentStandIn;

/**
 * Pays an order (extras "orderId", "orderNo", "money"): the server checks the order first, then the
 * payment service takes it. An unpaid answer leaves the screen open with the order unpaid.
 */
public class PayOrderActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    /**
     * Filled by readOrder. orderId is only sent to checkOrder, while orderNo and money are shown
     * and passed on to payment.
     */
    protected String orderId;
    protected String orderNo;
    protected String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ((TextView) findViewById(R.id.title)).setText("订单支付");
        // Must run before the setText calls below, which read the fields it fills.
        readOrder();
        ((TextView) findViewById(R.id.txtOrderNo)).setText(orderNo);
        ((TextView) findViewById(R.id.txtMoney)).setText("￥" + money);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                prePay();
            }
        });
    }

    protected void readOrder() {
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        money = getIntent().getStringExtra("money");
    }

    /**
     * Asks the server whether the order can be paid; the reply goes to onResponce.
     */
    protected void prePay() {
        ApiClient.getApiService().checkOrder(orderId, this, new TypeToken<ResultDO>() {
        }.getType());
    }

    /**
     * Hands the order to the payment service after the server's check passed.
     */
    protected void pay(ResultDO resultDO) {
        dissMissDialog();
        // The dialog is closed before the code check, so it is gone on both paths.
        if (resultDO.getCode() != 0) {
            ToastUtils.showToast(mContext, resultDO.getMessage());
            return;
        }
        // The outcome comes back through the callback; paid = true shows 支付成功 and runs onPaid.
        PaymentStandIn.pay(this, orderNo, money, new PaymentStandIn.Callback() {
            @Override
            public void onResult(boolean paid) {
                if (paid) {
                    ToastUtils.showToast(mContext, "支付成功");
                    onPaid();
                } else {
                    ToastUtils.showToast(mContext, "支付未完成");
                }
            }
        });
    }

    protected void onPaid() {
        // Posts UpdateOrderList so order lists listening for it reload, then closes.
        EventBus.getDefault().post(new UpdateOrderList());
        finish();
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            // Matched by request path; any other key is ignored.
            case "chint/mobile/chintOrder/payBeforeCallback":
                pay((ResultDO) result);
                break;
        }
    }

    @Override
    public void onFailure() {
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络异常");
    }
}
