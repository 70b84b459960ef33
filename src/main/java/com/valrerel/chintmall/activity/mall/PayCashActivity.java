/*
 * Keeps PayOrderActivity's screen, dialog and payment step, and overrides its hooks. The order
 * comes from one SubmitOrder extra, the pre-check goes to the coupon endpoint with the agent id,
 * and success only closes the screen.
 */
package com.valrerel.chintmall.activity.mall;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.model.SubmitOrder;
import com.valrerel.common.model.ResultDO;

/**
 * Pays a cash-coupon order (extra "submit", a SubmitOrder): prePay with the order's agent, then the
 * same payment service as PayOrderActivity.
 */
public class PayCashActivity extends PayOrderActivity {

    private String agentId;

    @Override
    protected void readOrder() {
        SubmitOrder submit = (SubmitOrder) getIntent().getSerializableExtra("submit");
        orderNo = submit.getOrderNo();
        money = submit.getPayAmount();
        agentId = submit.getAgentId();
    }

    @Override
    protected void prePay() {
        ApiClient.getApiService().cashPrePay(agentId, this, new TypeToken<ResultDO>() {
        }.getType());
    }

    /**
     * Unlike the parent, posts no UpdateOrderList event.
     */
    @Override
    protected void onPaid() {
        finish();
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            // Only the coupon reply is handled; the parent's pay closes the dialog and checks the
            // code.
            case "chint/mobile/coupon/cash/prePay":
                pay((ResultDO) result);
                break;
        }
    }
}
