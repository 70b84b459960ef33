package com.valrerel.chintmall.fragment;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.activity.mall.CashActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.model.CashCoupon;
import com.valrerel.common.model.ResultDO;

import java.util.List;

/**
 * 现金券 page of PromotionActivity: the cash-coupon sales on offer (getActivity; each item's id is
 * the activity id). A tap opens CashActivity to buy one.
 */
public class CashCouponFragment extends CashCouponListFragment {

    @Override
    protected void getData() {
        ApiClient.getApiService().getActivity(this, new TypeToken<ResultDO<List<CashCoupon>>>() {
        }.getType());
    }

    @Override
    protected void select(CashCoupon coupon) {
        intent = new Intent(mContext, CashActivity.class);
        intent.putExtra("activityId", String.valueOf(coupon.getId()));
        startActivity(intent);
    }

    @Override
    protected String stateText(CashCoupon coupon) {
        return "立即购买";
    }
}
