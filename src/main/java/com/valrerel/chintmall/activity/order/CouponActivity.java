/*
 * Lets the user pick a coupon for an order and hands the choice back to the caller. onCreate reads
 * the order total from the intent extras, binds dataSet to the adapter and loads the coupons, and
 * pull-to-refresh reloads them the same way. The list response replaces dataSet and sets the empty
 * view's state. Tapping a coupon returns its id and amounts as a RESULT_OK result and closes the
 * screen.
 */
package com.valrerel.chintmall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.CouponAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.CouponResult;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.title)
    TextView title;

    private CouponAdapter mAdapter;
    private List<CouponResult> dataSet = new ArrayList<>();

    //总额
    String totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        totalAmount =  getIntent().getExtras().getString("totalAmount");
        title.setText("优惠券");
        // The adapter shares dataSet, so replacing its contents and notifying the adapter redraws
        // the list.
        mAdapter = new CouponAdapter(mContext, dataSet, 1);
        listView.setAdapter(mAdapter);
        getCouponList();
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getCouponList();
            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag holds the row index into dataSet.
                int position = (int) v.getTag();
                Intent data = new Intent();
                // The caller reads the coupon id under "id", the deduction amount under "reduce"
                // and the base amount under "full".
                data.putExtra("id", dataSet.get(position).getId());
                data.putExtra("reduce",dataSet.get(position).getPromotionOfCouponDeductionAmount());
                data.putExtra("full",dataSet.get(position).getPromotionOfCouponBaseAmount());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        // The initial load and each pull-to-refresh both call this same request, and both are
        // answered in onResponce.
        ApiClient.getApiService().getSomeOneCoupon("0",totalAmount, this, new TypeToken<ResultDO<List<CouponResult>>>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/promotionOfCoupon/getSomeoneCoupons":
                // Both refresh states are ended first, so the spinner stops whatever the result
                // code is.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<CouponResult>> resultDO = (ResultDO<List<CouponResult>>) result;
                if (resultDO.getCode() == 0) {
                    // Clearing before adding means a refresh replaces the list instead of
                    // appending duplicates.
                    dataSet.clear();
                    dataSet.addAll(resultDO.getList());
                    // Error type 3 is set for an empty successful list and 4 when it has coupons,
                    // while a nonzero code sets 1.
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                }
                break;
        }
    }


    @Override
    public void onFailure() {
        // Ends the refresh and sets the same error type 1 as a nonzero result code does.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
    }
}
