/*
 * Shows the seller's orders one page at a time, filtered by the "type" argument, with
 * pull-to-refresh, load-more and an empty/error layout. Each load goes through getData. The answer
 * arrives in onResponce or onFailure, which replace or extend dataSet according to pageNo and then
 * redraw the adapter. The adapter calls cancelOrder and commitOrder with a row position. A
 * successful cancel posts UpdateComment, which this fragment also receives and answers by
 * reloading page one. The views are bound in onCreateView before onActivityCreated uses them.
 */
package com.valrerel.chintmall.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.valrerel.chintmall.activity.electric.NOrderComment;
import com.valrerel.chintmall.adapter.NOrderAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateComment;
import com.valrerel.chintmall.model.EOrder;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class NOrderListFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface,NOrderAdapter.CartCallback{

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    private NOrderAdapter adapter;

    /**
     * pageNo is the page last asked for, counting from 1; status is the order filter read once in
     * onCreate.
     */
    private int pageNo = 1,status;

    /**
     * The list handed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<EOrder> dataSet = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle holding "type".
        status = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.common_listview, null);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets onEvent receive UpdateComment posts, including the one this fragment
        // sends after a cancel.
        EventBus.getDefault().register(this);

        adapter = new NOrderAdapter(mContext,dataSet,this);
        listView.setAdapter(adapter);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap retries from page one unless the layout is already in error type 2;
                // switching to type 2 first makes further taps do nothing until a response changes
                // the type.
                if(emptyLayout.getErrorState() != 2){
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
                // Load-more asks for the next page; if that request fails or is rejected,
                // onResponce or onFailure steps pageNo back.
                pageNo = pageNo + 1;
                getData();
            }
        });
        materialRefreshLayout.setLoadMore(true);
    }

    public void onEvent(UpdateComment event){
        pageNo = 1;
        getData();
    }

    private void getData(){
        // Sends an empty first argument, the status filter, the current page and a page size of
        // 20; the TypeToken tells the service how to parse the reply before it comes back through
        // onResponce.
        ApiClient.getApiService().myElectricOrder("",status,pageNo,20,this,new TypeToken<ResultDO<List<EOrder>>>(){}.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // The key is the request path that answered, so each request type has its own case; other
        // keys are ignored.
        switch (key){
            case "chint/mobile/seller/order/list":
                // Both spinners are stopped, whichever gesture started the request.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<EOrder>> resultDO = (ResultDO<List<EOrder>>)result;
                if(resultDO.getCode() == 0){
                    // Page one replaces the list and later pages append to it; for example two
                    // pages of 20 rows followed by a load-more of 20 gives 60 rows.
                    if(pageNo == 1){
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    // Error type 3 when the list is still empty after the answer, 4 otherwise.
                    if(dataSet.size() == 0){
                        emptyLayout.setErrorType(3);
                    }else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    emptyLayout.setErrorType(1);
                    // For example, a load-more that moved pageNo from 2 to 3 and got an error code
                    // puts it back to 2, so the next load-more asks for page 3 again; page 1 is
                    // not lowered.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;
            case "chint/mobile/seller/order/deleteOrder":
                // Closes the loading dialog opened in cancelOrder.
                dissMissDialog();
                ResultDO resultDO1 = (ResultDO)result;
                if(resultDO1.getCode() == 0){
                    ToastUtils.showToast(mContext,"订单取消成功");
                    // Every registered UpdateComment subscriber reloads, this fragment included
                    // through onEvent.
                    EventBus.getDefault().post(new UpdateComment());
                }else {
                    ToastUtils.showToast(mContext,resultDO1.getMessage());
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
        // Closing the dialog here also covers a failed delete, since onFailure serves both request
        // types.
        dissMissDialog();
    }

    @Override
    public void cancelOrder(final int position) {
        // Asks for confirmation first; only the positive button sends the delete.
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否删除该订单?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        dialogInterface.cancel();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        showLoadingDialog();
                        // The order is looked up by position when the button is pressed, so the
                        // position must still be valid in dataSet at that moment.
                        ApiClient.getApiService().deleteOrder(dataSet.get(position).getId(),NOrderListFragment.this,new TypeToken<ResultDO>(){}.getType());

                    }
                }).show();
    }

    @Override
    public void commitOrder(int position) {
        // Opens the comment screen for the order at this position, passing its id as "orderId".
        intent = new Intent(mContext, NOrderComment.class);
        intent.putExtra("orderId",dataSet.get(position).getId());
        startActivity(intent);
    }
}
