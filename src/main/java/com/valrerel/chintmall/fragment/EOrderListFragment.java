/*
 * Shows one seller's electrician orders for one status, paged 20 at a time, and lets a row accept
 * an order. onCreate reads status and sellerId from the arguments, onCreateView binds the views
 * and registers with EventBus, and onActivityCreated sets up the adapter, the empty-layout retry,
 * the refresh and load-more listeners and the first getData call. pageNo is the shared cursor:
 * refresh and retry reset it to 1, load-more increments it, and a failed page gives it back.
 * Accepting an order posts UpdateEOrder, which returns through onEvent and reloads page 1.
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
import com.valrerel.chintmall.adapter.EOrderAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateEOrder;
import com.valrerel.chintmall.model.EOrder;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电工订单
 */
public class EOrderListFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface, EOrderAdapter.CartCallback {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    private EOrderAdapter adapter;
    private int status;
    private String sellerId = "";
    private List<EOrder> dataSet = new ArrayList<>();
    private int pageNo = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whoever creates the fragment must supply these arguments. Without a Bundle,
        // getArguments() returns null and this line throws; a missing "type" key yields 0, and a
        // missing "sellerId" yields null.
        status = getArguments().getInt("type");
        sellerId = getArguments().getString("sellerId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.common_listview, null);
        ButterKnife.bind(this, rootView);
        // Registering here lets onEvent receive UpdateEOrder posts, including the one this
        // fragment posts itself after accepting an order.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * 订单列表更新
     */
    public void onEvent(UpdateEOrder event) {
        // Any UpdateEOrder reloads from page 1, so the list drops back to its first 20 rows even
        // if more pages had been loaded.
        pageNo = 1;
        getData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new EOrderAdapter(mContext, dataSet, this);
        listView.setAdapter(adapter);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the layout is in state 2, which is set just below before
                // the request, so repeated taps do not send duplicate requests.
                if (emptyLayout.getErrorState() != 2) {
                    pageNo = 1;
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });
        getData();

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page. For example, from page 1 it requests page 2,
                // and onResponce appends those rows instead of replacing them.
                pageNo++;
                getData();
            }
        });

        // Turns on the load-more gesture that drives onRefreshLoadMore above.
        materialRefreshLayout.setLoadMore(true);
    }

    /**
     * Requests page pageNo of up to 20 orders for sellerId and status. The reply is handled in
     * onResponce under the seller order list path.
     */
    private void getData() {
        //找自己的电工订单
        ApiClient.getApiService().myElectricOrder(sellerId, status, pageNo, 20, this, new TypeToken<ResultDO<List<EOrder>>>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/seller/order/list":  //电工订单
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<EOrder>> resultDO = (ResultDO<List<EOrder>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1 replaces dataSet, later pages append. A null result throws in addAll.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    if(dataSet.size() == 0){
                        emptyLayout.setErrorType(3);
                    }else{
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                    // A rejected load-more gives its page back, just as onFailure does. For
                    // example, a rejected request for page 3 leaves pageNo at 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;
            case "chint/mobile/seller/order/receiveOrder":  //接单
                // Accepting an order does not change dataSet here. On success, the posted
                // UpdateEOrder reaches onEvent, which reloads page 1.
                ResultDO receiveResult = (ResultDO)result;
                if(receiveResult.getCode() == 0 ){
                    ToastUtils.showToast(mContext,"接单成功");
                    EventBus.getDefault().post(new UpdateEOrder());
                }else{
                    ToastUtils.showToast(mContext,receiveResult.getMessage());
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

    /**
     * Adapter callback for accepting the order at position. position must be a valid index into
     * dataSet, the list the adapter displays.
     */
    @Override
    public void order(int position) {
        //接单
        ApiClient.getApiService().sellerOrder(dataSet.get(position).getId(),this,new TypeToken<ResultDO>(){}.getType());
    }
}
