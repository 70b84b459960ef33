/*
 * Lists electricians for the current member's agent id and lets the user sort them by one of three
 * header columns, open a detail screen or place an order. onActivityCreated sets the title,
 * highlights the first column, attaches the adapter over dataSet and sends the first request;
 * pull-to-refresh and the empty-layout retry send the same request again. Each column tap resets
 * all headers through top, highlights the chosen one, sets sort, flips order and reloads. Replies
 * arrive in onResponce, which replaces dataSet whole. The two adapter callbacks copy the tapped
 * row's fields into an Intent for the next screen.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.electric.ElectricDetailActivity;
import com.valrerel.chintmall.activity.electric.PlaceOrderActivity;
import com.valrerel.chintmall.adapter.ElectricianApapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Electrician;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 找电工
 */
public class FindFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface, ElectricianApapter.CartCallBack {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.topll1)
    LinearLayout topll1;
    @Bind(R.id.topll2)
    LinearLayout topll2;
    @Bind(R.id.topll3)
    LinearLayout topll3;
    @Bind(R.id.toptv1)
    TextView toptv1;
    @Bind(R.id.toptv2)
    TextView toptv2;
    @Bind(R.id.toptv3)
    TextView toptv3;
    private ElectricianApapter adapter;
    /**
     * Shared with the adapter and refilled in place by onResponce. The adapter callbacks index
     * into it by the position they receive.
     */
    private List<Electrician> dataSet = new ArrayList<>();
    private String agentId = "";
    /**
     * sort and order are sent with every request. They start as id, descending, which matches the
     * header that initControl highlights.
     */
    private String sort = "id";
    private String order = "desc";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_find, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before the first request is sent; onResponce or onFailure overwrites it when that
        // request ends.
        emptyLayout.setErrorType(3);

        titleView.setText("找电工");
        back.setVisibility(View.GONE);

        initControl();

        adapter = new ElectricianApapter(mContext, dataSet, this);
        listView.setAdapter(adapter);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the layout is in state 2, which is set just before the
                // retry request, so a second tap does not send a duplicate.
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });
        getData();

        // Refresh keeps the current sort and order. Only onRefresh is handled, since every reply
        // replaces the whole list.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getData();
            }

        });
    }

    private void initControl() {
        // Highlights the id column to match sort's starting value.
        topll1.setBackgroundColor(getResources().getColor(R.color.blue));
        toptv1.setTextColor(getResources().getColor(R.color.blue));

    }

    @OnClick(R.id.topll1)
    void top1() {
        // top clears all three headers first, so exactly one header ends up highlighted after each
        // tap.
        top();
        topll1.setBackgroundColor(getResources().getColor(R.color.blue));
        toptv1.setTextColor(getResources().getColor(R.color.blue));
        sort = "id";
        // order flips on every column tap, even when the column changes. Starting from desc,
        // tapping topll2 sends orders asc, and tapping topll1 next sends id desc.
        if (order.equalsIgnoreCase("desc")) {
            order = "asc";
        } else {
            order = "desc";
        }
        getData();
    }

    @OnClick(R.id.topll2)
    void top2() {
        top();
        topll2.setBackgroundColor(getResources().getColor(R.color.blue));
        toptv2.setTextColor(getResources().getColor(R.color.blue));
        sort = "orders";
        if (order.equalsIgnoreCase("desc")) {
            order = "asc";
        } else {
            order = "desc";
        }
        getData();
    }

    @OnClick(R.id.topll3)
    void top3() {
        top();
        topll3.setBackgroundColor(getResources().getColor(R.color.blue));
        toptv3.setTextColor(getResources().getColor(R.color.blue));
        sort = "comments";
        if (order.equalsIgnoreCase("desc")) {
            order = "asc";
        } else {
            order = "desc";
        }
        getData();
    }

    /**
     * Resets every header to a white background with black text; each top method then recolours
     * only its own header.
     */
    private void top() {
        topll1.setBackgroundColor(getResources().getColor(R.color.white));
        toptv1.setTextColor(getResources().getColor(R.color.black));
        topll2.setBackgroundColor(getResources().getColor(R.color.white));
        toptv2.setTextColor(getResources().getColor(R.color.black));
        topll3.setBackgroundColor(getResources().getColor(R.color.white));
        toptv3.setTextColor(getResources().getColor(R.color.black));
    }


    private void getData() {
        // The agent id is read from the application's member on every request, so each query uses
        // whatever member is held there at that moment.
        agentId = BaseApplication.getInstance().getMember().getAgentId();
        ApiClient.getApiService().findElectrician(agentId,sort,order, this, new TypeToken<ResultDO<List<Electrician>>>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/seller/getElectrician"://电工列表
                // Only finishRefresh is called, because the listener set in onActivityCreated
                // handles refresh alone.
                materialRefreshLayout.finishRefresh();
                ResultDO<List<Electrician>> resultDO = (ResultDO<List<Electrician>>) result;
                // A non-zero code keeps the current rows and switches the empty layout to type 1.
                // A zero code with an empty list gives type 3 instead.
                if (resultDO.getCode() == 0) {
                    dataSet.clear();
                    // Every successful reply replaces the rows. For example, after a sort change,
                    // 8 old rows are swapped for the newly ordered list from the server.
                    dataSet.addAll(resultDO.getResult());
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        materialRefreshLayout.finishRefresh();
        emptyLayout.setErrorType(1);
    }

    /**
     * Opens PlaceOrderActivity for the tapped electrician. It passes the id under the key
     * sellerId, along with name, phone, orders, picture URL and score; position must be a valid
     * index into dataSet.
     */
    @Override
    public void placeOrder(int position) {
        //下单
        intent = new Intent(mContext, PlaceOrderActivity.class);
        Electrician item = dataSet.get(position);
        intent.putExtra("sellerId",item.getId());
        intent.putExtra("name",item.getName());
        intent.putExtra("phone",item.getPhone());
        intent.putExtra("orders",item.getOrders());
        intent.putExtra("pictureUrl",item.getPictureUrl());
        intent.putExtra("score",item.getScore());
        startActivity(intent);
    }

    /**
     * Opens ElectricDetailActivity with the same fields as placeOrder plus description. Here the
     * id goes under the key id rather than sellerId.
     */
    @Override
    public void detail(int position) {
        //详情
        intent = new Intent(mContext, ElectricDetailActivity.class);
        Electrician item = dataSet.get(position);
        intent.putExtra("id",item.getId());
        intent.putExtra("name",item.getName());
        intent.putExtra("phone",item.getPhone());
        intent.putExtra("orders",item.getOrders());
        intent.putExtra("pictureUrl",item.getPictureUrl());
        intent.putExtra("description",item.getDescription());
        intent.putExtra("score",item.getScore());
        startActivity(intent);
    }
}
