/*
 * Lists cash coupons in a pull-to-refresh ListView, with an EmptyLayout for the empty, loading and
 * error states. onActivityCreated wires the views and calls getData, whose reply reaches
 * onResponce, which replaces dataSet and refreshes the adapter. Pulling to refresh, tapping the
 * empty layout and onFailure all feed the same cycle. CashCouponFragment overrides getData, select
 * and stateText to list activity coupons instead, which is why onResponce accepts both endpoint
 * keys.
 */
package com.valrerel.chintmall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.CashCoupon;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的现金券, one page of CashCouponActivity (arguments "type": 0 unused, 1 used, sent as isWork;
 * "isLook"). When not only looking, a tap on an unused coupon returns it to the caller.
 */
public class CashCouponListFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {

    private MaterialRefreshLayout materialRefreshLayout;
    private EmptyLayout emptyLayout;
    /**
     * The adapter and the click listener both read this one list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<CashCoupon> dataSet = new ArrayList<>();
    private BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's own layout params are dropped.
        rootView = inflater.inflate(R.layout.common_listview, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        materialRefreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh);
        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_layout);
        ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        adapter = new CouponAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataSet directly, which holds because no header views are added
                // here.
                select(dataSet.get(position));
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the state is already 2 is ignored. Otherwise the state becomes 2 and
                // the data reloads, so repeated taps issue one request.
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getData();
            }
        });
        // First load, made once the views and listeners above are in place.
        getData();
    }

    protected void getData() {
        // The fragment must be created with arguments. A missing type key gives getInt's default
        // 0, so isWork is sent as "0".
        ApiClient.getApiService().cashCoupon(String.valueOf(getArguments().getInt("type")), this, new TypeToken<ResultDO<List<CashCoupon>>>() {
        }.getType());
    }

    /**
     * Returns an unused coupon to the caller (SubmitOrderActivity) as Strings, unless only looking.
     */
    protected void select(CashCoupon coupon) {
        // Only coupons with isWork 0 are returned; a used coupon or an isLook page makes the tap
        // do nothing. A missing isLook defaults to false.
        if (getArguments().getBoolean("isLook") || coupon.getIsWork() != 0) {
            return;
        }
        Intent data = new Intent();
        // All three values go out as Strings (id 7 becomes "7"), so the caller must read them as
        // String extras. The key couponOfCashId matches the parameter name in cartCaculate and
        // makeOrder.
        data.putExtra("couponOfCashId", String.valueOf(coupon.getId()));
        data.putExtra("baseAmount", String.valueOf(coupon.getBaseAmount()));
        data.putExtra("deductionAmount", String.valueOf(coupon.getDeductionAmount()));
        // setResult must come before finish for the result to reach the caller.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    protected String stateText(CashCoupon coupon) {
        return coupon.getIsWorkStr();
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            // Both keys share this branch: this list's cashCoupon call and the getActivity call of
            // CashCouponFragment.
            case "/chint/mobile/coupon/cash/getChintUserCoupons":
            case "/chint/mobile/coupon/cash/getActivity":
                // The refresh indicator is ended on both outcomes below, so it does not keep
                // spinning.
                materialRefreshLayout.finishRefresh();
                ResultDO<List<CashCoupon>> resultDO = (ResultDO<List<CashCoupon>>) result;
                // Code 0 is success. Any other code sets error state 1 and leaves the old items in
                // dataSet and on screen.
                if (resultDO.getCode() == 0) {
                    dataSet.clear();
                    dataSet.addAll(resultDO.getResult());
                    adapter.notifyDataSetChanged();
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                        emptyLayout.setErrorMessage("暂无现金券");
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                } else {
                    emptyLayout.setErrorType(1);
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // A failed request also ends the refresh and sets state 1, leaving dataSet as it was.
        materialRefreshLayout.finishRefresh();
        emptyLayout.setErrorType(1);
    }

    private class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public Object getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the items carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated only when convertView is null, and all three
            // texts are reset below so no stale values show.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_coupon, parent, false);
            }
            CashCoupon coupon = dataSet.get(position);
            // For example base 100 and deduction 120 show "￥120" and "100元抵120元".
            ((TextView) convertView.findViewById(R.id.txtMoney)).setText("￥" + coupon.getDeductionAmount());
            ((TextView) convertView.findViewById(R.id.txtCash)).setText(coupon.getBaseAmount() + "元抵" + coupon.getDeductionAmount() + "元");
            ((TextView) convertView.findViewById(R.id.txtState)).setText(stateText(coupon));
            return convertView;
        }
    }
}
