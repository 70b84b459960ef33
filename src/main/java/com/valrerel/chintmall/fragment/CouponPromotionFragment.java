/*
 * Shows the list of coupon promotions, reloads it on pull-to-refresh and lets the user claim a
 * coupon from a list row. onCreateView binds the views, then onActivityCreated builds the adapter
 * over the shared dataSet, sends the first list request and wires the refresh and claim listeners.
 * Replies come back through onResponce, which dispatches on the request path: a list reply
 * replaces dataSet, and a successful claim sends a fresh list request so the rows reflect the
 * claim. onFailure stops both refresh spinners and sets the empty layout to type 1.
 */
package com.valrerel.chintmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.CouponPromotionAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Promotion;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponPromotionFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    private CouponPromotionAdapter mAdapter;
    /**
     * Shared with the adapter and refilled in place, never replaced, so the adapter keeps drawing
     * from this same list object.
     */
    private List<Promotion> dataSet = new ArrayList<>();
    /**
     * Always 1 in this fragment, because it is reset before every list request and nothing
     * increments it.
     */
    private int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_listview, null);
        // Binding must happen here, because onActivityCreated reads listView,
        // materialRefreshLayout and emptyLayout right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new CouponPromotionAdapter(mContext, dataSet);
        listView.setAdapter(mAdapter);

        // The anonymous TypeToken subclass carries the full generic type
        // ResultDO<List<Promotion>>, which a plain class literal cannot express; onResponce casts
        // the result back to that type.
        ApiClient.getApiService().getPromotionType("1", pageNo, this, new TypeToken<ResultDO<List<Promotion>>>() {
        }.getType());

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                ApiClient.getApiService().getPromotionType("1", pageNo, CouponPromotionFragment.this, new TypeToken<ResultDO<List<Promotion>>>() {
                }.getType());
            }
        });

        /**
         * 领券
         */
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must be a String coupon id. A tag of any other type
                // throws ClassCastException here, and a null tag is passed on as null.
                String counId = (String) v.getTag();
                ApiClient.getApiService().getCoupon(counId,CouponPromotionFragment.this,new TypeToken<ResultDO>(){}.getType());
            }
        });
    }


    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/promotion/getSellerList"://获取优惠券促销列表
                // Both spinners are stopped whichever gesture started the request, because this
                // path does not track which one is running.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<Promotion>> resultDO = (ResultDO<List<Promotion>>) result;
                // A non-zero code keeps the old rows and only switches the empty layout to type 1.
                if (resultDO.getCode() == 0) {
                    dataSet.clear();
                    // Each successful reply replaces the rows entirely. For example, 5 old rows
                    // and a reply of 3 leave 3 rows, and a reply of 0 gives type 3 with the
                    // message below.
                    dataSet.addAll(resultDO.getResult());
                    mAdapter.notifyDataSetChanged();
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                        emptyLayout.setErrorMessage("暂无优惠券");
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                } else {
                    emptyLayout.setErrorType(1);
                }
                break;
            case "chint/mobile/promotionOfCoupon/receiveCoupon":  //领取优惠券
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO couponResult = (ResultDO)result;
                if(couponResult.getCode() == 0 ){
                    ToastUtils.showToast(mContext,"领取优惠券成功");
                    // A successful claim reloads the list from page 1. A failed claim keeps the
                    // list and toasts the server's message instead.
                    pageNo = 1;
                    ApiClient.getApiService().getPromotionType("1", pageNo, this, new TypeToken<ResultDO<List<Promotion>>>() {}.getType());
                }else{
                    ToastUtils.showToast(mContext,couponResult.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
    }
}
