/*
 * Shows the current member's orders as a paged list, filtered by an order status taken from the
 * fragment arguments, and handles per-order actions that the adapter calls back into. getData
 * posts a list request, and the reply comes back to onResponse or onErrorResponse keyed by the
 * endpoint path. The shared pageNo decides whether a reply replaces the list or is appended to it.
 * Confirming or cancelling an order posts an UpdateOrderList event on success, which this fragment
 * also receives, so every registered list reloads from page 1.
 */
package com.valrerel.chintmall.activity.order;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.mall.PayOrderActivity;
import com.valrerel.chintmall.adapter.OrderAdapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.chintmall.model.Order;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.volley.VolleyError;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends BaseFragment implements com.valrerel.common.volley.Response.ErrorListener, com.valrerel.common.volley.Response.Listener<String>, OrderAdapter.CartCallback {

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    /**
     * Refresh sets this to 1, load-more adds one, and a failed list request takes one back; a
     * reply that arrives while it is 1 replaces dataSet, any other reply appends.
     */
    private int pageNo = 1;

    Gson gson = new Gson();

    /**
     * 0 means no status filter; any other value is sent as status - 1, e.g. type 3 asks the server
     * for orderStatus 2.
     */
    private int status;

    /**
     * Positions passed to the adapter callbacks below index into this list as it stands when the
     * user clicks.
     */
    private List<Order> dataSet = new ArrayList<>();

    private OrderAdapter orderAdapter;

    public static String PARTNER;
    public static String SELLER;

    public static String RSA_PRIVATE;

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing "type" key, which makes the fragment list orders
        // of every status.
        status = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.common_listview, null);
        // Views are bound here, before onActivityCreated uses listView, emptyLayout and the
        // refresh layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is what routes UpdateOrderList posts to onEvent.
        EventBus.getDefault().register(this);
        orderAdapter = new OrderAdapter(mContext, dataSet, this);
        listView.setAdapter(orderAdapter);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the layout is in state 2; otherwise it is set to 2
                // before reloading, so repeated taps cannot start a second page-1 request.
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

            // For example, after page 1 has loaded this asks for page 2, and the reply is appended
            // to dataSet.
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageNo++;
                getData();
            }
        });
        materialRefreshLayout.setLoadMore(true);
    }

    /**
     * Posted whenever an order changes (paid, confirmed, cancelled, commented or created), also by
     * this fragment itself, so every registered order list reloads from page 1.
     */
    public void onEvent(UpdateOrderList event) {
        pageNo = 1;
        getData();
    }

    public void getData() {
        // The request always carries the member id, the page number and a fixed size of 20 rows
        // per page.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("chintUser.id", String.valueOf(BaseApplication.getInstance().getMember().getId()));
        if (status != 0) {
            maps.put("orderStatus", String.valueOf(status - 1));
        }
        maps.put("page", String.valueOf(pageNo));
        maps.put("rows", String.valueOf(20));
        // This fragment is both the success and the error listener; the path is the key that
        // onResponse and onErrorResponse switch on.
        post("chint/mobile/chintOrder/list", maps, this, this);
    }

    private void getAgentList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("agentId", String.valueOf(BaseApplication.getInstance().getMember().getId()));
        post("chint/mobile/distributor/getDistributor", params, this, this);
    }

    @Override
    public void takeOver(final int position) {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否确认收货?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("orderId", dataSet.get(position).getId());
                        post("chint/mobile/chintOrder/confirmOrder", maps, OrderListFragment.this, OrderListFragment.this);
                    }
                }).show();
    }

    @Override
    public void payOrder(final int position) {
        // The chosen order and the intent are kept in fields; the payment screen receives id,
        // order number and pay amount as string extras.
        mOrder = dataSet.get(position);
        intent = new Intent(mContext, PayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrder.getId());
        bundle.putString("orderNo", mOrder.getOrderNo());
        // Appending "" turns the amount into its string form for the bundle.
        bundle.putString("money", mOrder.getPayAmount() + "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void cancelOrder(final int position) {
        // This works like takeOver, but the positive button posts cancelOrder for the order at the
        // captured position.
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否删除该订单?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("orderId", dataSet.get(position).getId());
                        post("chint/mobile/chintOrder/cancelOrder", maps, OrderListFragment.this, OrderListFragment.this);
                    }
                }).show();
    }

    @Override
    public void comment(int position) {
        // Only the order id is passed on, both here and in openDetail.
        intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("orderId", dataSet.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void openDetail(int position) {
        intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderId", dataSet.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onErrorResponse(String key, VolleyError error) {
        // Both spinners are stopped for a failure on any key, because the failed request could be
        // a refresh or a load-more.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        // State 1 is set for every failed request, including confirm and cancel.
        emptyLayout.setErrorType(1);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (key.equals("chint/mobile/chintOrder/list") && pageNo > 1) {
            pageNo--;
        }
    }


    private class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }


    Order mOrder;

    @Override
    public void onResponse(String key, String response) {
        switch (key) {
            case "chint/mobile/chintOrder/list":
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                // The reply is parsed as a ResultDO that wraps a list of orders; only code 0
                // counts as success.
                ResultDO<List<Order>> resultDO = gson.fromJson(response, new TypeToken<ResultDO<List<Order>>>() {}.getType());
                if (resultDO.getCode() == 0) {
                    // On page 1 the old rows are cleared first, so a refresh replaces the list
                    // instead of duplicating it.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    // The check runs after merging: the list gets state 3 only when no rows are
                    // loaded at all, and state 4 otherwise.
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    orderAdapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                    // A non-zero code gives the page back, just as onErrorResponse does for a
                    // failed load-more.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;
            case "chint/mobile/chintOrder/confirmOrder":
                // Only the code and the message of the untyped result are read.
                ResultDO resultDO1 = gson.fromJson(response, new TypeToken<ResultDO>() {}.getType());
                if (resultDO1.getCode() == 0) {
                    // The list is not edited in place: the event makes this fragment and every
                    // other registered list reload from page 1.
                    EventBus.getDefault().post(new UpdateOrderList());
                    ToastUtils.showToast(mContext, "收货成功");
                } else {
                    ToastUtils.showToast(mContext, resultDO1.getMessage());
                }
                break;
            case "chint/mobile/chintOrder/cancelOrder":
                ResultDO resultDO2 = gson.fromJson(response, new TypeToken<ResultDO>() {}.getType());
                if (resultDO2.getCode() == 0) {
                    EventBus.getDefault().post(new UpdateOrderList());
                    ToastUtils.showToast(mContext, "删除成功");
                } else {
                    ToastUtils.showToast(mContext, resultDO2.getMessage());
                }
                break;
        }
    }

    private int[] agentId;

    private String[] agentNames;

    private int tempId;
}
