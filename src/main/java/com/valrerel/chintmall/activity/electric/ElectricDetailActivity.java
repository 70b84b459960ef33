/*
 * Shows one electrician's details, taken from the intent, above a paged list of that electrician's
 * customer comments, fetched 20 per request. pageNo is the shared paging state: pull-to-refresh
 * and the empty-layout retry reset it to 1, and load-more increments it. A failed load-more has
 * its page decremented back. Page 1 replaces dataSet, later pages append to it, and the adapter
 * shows that same list. The order button forwards the details to PlaceOrderActivity.
 */
package com.valrerel.chintmall.activity.electric;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.ECommentAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.EOrder;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:电工详情页面
 */
public class ElectricDetailActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    private String pictureUrl;
    private String name;
    private String id;
    private String order;
    private String phone;
    private String description;
    private float score;
    @Bind(R.id.imgCommodity)ImageView imgCommodity;
    @Bind(R.id.txtName)TextView txtName;
    @Bind(R.id.txtOrder)TextView txtOrder;
    @Bind(R.id.txtDescription)TextView txtDescription;
    @Bind(R.id.txtComment)TextView txtComment;
    @Bind(R.id.title)TextView title;
    @Bind(R.id.ratingbar)RatingBar ratingBar;
    @Bind(R.id.listComment)ListView listView;
    @Bind(R.id.empty_layout) EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.btnplaceOrder)
    Button btnplaceOrder;
    private int mItemSize;
    private int pageNo = 1;
    private List<EOrder> dataSet = new ArrayList<EOrder>();
    private ECommentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrician_detail);
        ButterKnife.bind(this);
        // Members of user type "2" get no order button.
        if(BaseApplication.getInstance().getMember().getUserType().equals("2")) {
            btnplaceOrder.setVisibility(View.GONE);
        }
        // 61dp converted to pixels; this must be set before initcontrol, which uses it as the
        // image resize size.
        mItemSize = PixUtils.dip2px(mContext, 61);
        // initcontrol reads id from the intent, so it has to run before the first getData call.
        initcontrol();
        // The adapter holds the dataSet list itself, so onResponce changes the list and then calls
        // notifyDataSetChanged.
        adapter = new ECommentAdapter(mContext,dataSet);
        listView.setAdapter(adapter);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2：加载中
                if (emptyLayout.getErrorState() != 2) {
                    // A tap while loading (state 2) is ignored; otherwise the list reloads from
                    // page 1.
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
                // For example, with page 1 shown, this asks for page 2; if that fails, pageNo
                // falls back to 1.
                pageNo++;
                getData();
            }
        });
        materialRefreshLayout.setLoadMore(true);
    }

    private void getData(){
        // Asks for page pageNo, 20 rows, for this electrician id; the reply comes back to
        // onResponce under the order-list key.
        ApiClient.getApiService().myElectricOrder(id, 3, pageNo, 20, this,
                new TypeToken<ResultDO<List<EOrder>>>() {}.getType());
    }

    private void initcontrol(){
        title.setText("电工详情");
        id = getIntent().getStringExtra("id");
        pictureUrl = getIntent().getStringExtra("pictureUrl");
        name = getIntent().getStringExtra("name");
        order = getIntent().getStringExtra("orders");
        description = getIntent().getStringExtra("description");
        phone = getIntent().getStringExtra("phone");
        // score defaults to 0 when absent.
        score = getIntent().getFloatExtra("score",0);
        // The photo is fitted inside an mItemSize square, with a placeholder shown until it loads.
        Picasso.with(mContext).load("http://admin.shop.example/uploadimages"+pictureUrl)
                .placeholder(R.drawable.product_default_icon).resize(mItemSize, mItemSize).centerInside().into(imgCommodity);
        txtName.setText(name);
        txtOrder.setText("接单："+order);
        txtDescription.setText(description);
        // The rating bar shows half the score, e.g. a score of 7 shows 3.5 stars.
        ratingBar.setRating(score/2);
    }

    @OnClick(R.id.viewDescription)
    void viewDescription(){
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        openActivity(DescriptionActivity.class, bundle);
    }

    @OnClick(R.id.btnplaceOrder)
    void btnplaceOrder(){
        Bundle b = new Bundle();
        // The electrician's id is passed on under the name sellerId.
        b.putString("sellerId", id);
        b.putString("pictureUrl", pictureUrl);
        b.putString("phone", phone);
        b.putString("name", name);
        b.putString("orders", order);
        b.putFloat("score", score);
        openActivity(PlaceOrderActivity.class, b);
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key){
            case "chint/mobile/seller/order/list":
                // Both indicators are stopped whatever the result code, so the spinner never stays
                // up after a reply.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<EOrder>> resultDO = (ResultDO<List<EOrder>>) result;
                // Only code 0 is treated as success; any other code is shown as a network error.
                if(resultDO.getCode()==0) {
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    // For example, page 2 with 20 rows appended to a first page of 20 gives 40
                    // rows.
                    dataSet.addAll(resultDO.getResult());
                    // The header shows the server's total count, not the number of rows loaded so
                    // far.
                    txtComment.setText("顾客评价（"+resultDO.getCount()+"）");
                    // 3：无数据，4：隐藏
                    if(dataSet.size()==0){
                        emptyLayout.setErrorType(3);
                    }else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // 1：网络错误
                    emptyLayout.setErrorType(1);
                    // Rolls back the load-more increment so the next load-more retries the same
                    // page; page 1 is never decremented.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // On failure the indicators stop and the network-error state shows. dataSet is left
        // unchanged, and a failed load-more gives its page back for the next one.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        emptyLayout.setErrorType(1);
        if (pageNo > 1) {
            pageNo--;
        }
    }
}
