/*
 * Shows the detail rows of one income record as a paged list under a header row, loading 20 rows
 * per page and opening the order detail screen when a row with an order id is tapped.
 * onActivityCreated reads the incomeId argument, wires the adapter, header, retry tap and
 * pull-to-refresh/load-more listeners, then asks for page 1. Every request goes through getData
 * with the current pageNo. onResponce and onFailure are the callbacks: they close both refresh
 * spinners, replace or extend the shared dataSet, set the empty-layout state and take back a
 * failed load-more's page increment.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.order.OrderDetailActivity;
import com.valrerel.chintmall.adapter.MyProfitAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.ChintIncomeDetail;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProfitFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    MyProfitAdapter adapter;

    /**
     * Given to the adapter at setup; afterwards it is only cleared or appended to, never replaced,
     * and notifyDataSetChanged follows each change.
     */
    private List<ChintIncomeDetail> dataSet = new ArrayList<>();
    /**
     * Page to request next, starting at 1: page 1 replaces the list and higher pages append. After
     * two load-mores it is 3; if that third request fails it goes back to 2.
     */
    private int pageNo = 1;
    String incomeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.common_listview, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with arguments holding incomeId; with no arguments
        // getArguments() returns null and this line throws.
        incomeId = getArguments().getString("incomeId");
        adapter = new MyProfitAdapter(mContext, dataSet);
        View view = LayoutInflater.from(mContext).inflate(R.layout.income_title, null);
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 is set right here before the reload, so further taps while it holds send
                // no duplicate request.
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    pageNo = 1;
                    getData();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // Rows sit one below their list position, e.g. tapping list position 3 opens
                    // dataSet entry 2.
                    ChintIncomeDetail profit = dataSet.get(position - 1);
                    String orderId = profit.getChintOrderId();
                    if (TextUtils.isEmpty(orderId)) {
                        ToastUtils.showToast(mContext, "该订单没有订单号！");
                    } else {
                        intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                }
            }
        });

        getData();
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request; a failed or rejected answer takes it
                // back.
                pageNo++;
                getData();
            }
        });
    }

    private void getData() {
        // The anonymous TypeToken subclass keeps the full generic type, which is passed on as
        // retType and which onResponce relies on when it casts result.
        Type retType = new TypeToken<ResultDO<List<ChintIncomeDetail>>>() {
        }.getType();
        ApiClient.getApiService().getSomeOneIncomeDetail(incomeId, pageNo, 20, this, retType);
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "/chint/mobile/chintIncomeDetail/getSomeoneIncomeDetails":
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<ChintIncomeDetail>> resultDO = (ResultDO<List<ChintIncomeDetail>>) result;
                if (resultDO.getCode() == 0) {
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());

                    // The state follows the whole list, not just this page: an empty later page
                    // still leaves state 4 when earlier rows exist.
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                    // A non-zero code is handled like onFailure, including the page rollback; page
                    // 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;

        }
    }

    @Override
    public void onFailure() {
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (pageNo > 1) {
            pageNo--;
        }
    }
}
