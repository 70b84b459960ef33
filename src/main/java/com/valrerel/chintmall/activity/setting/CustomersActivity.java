/*
 * Shows a seller's members in a paged list with pull-to-refresh and load-more. pageNo is the
 * shared cursor: refresh and a tap on the empty layout reset it to 1, load-more advances it, and
 * getData requests that page with 20 rows. onResponce replaces the list on page 1, appends on
 * later pages, then sets the empty-layout state. Both a server error and onFailure step pageNo
 * back when it is above 1.
 */
package com.valrerel.chintmall.activity.setting;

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
import com.valrerel.chintmall.adapter.CustomerAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Assistant;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员列表
 * */
public class CustomersActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.title)
    TextView title;

    private CustomerAdapter customerAdapter;

    /**
     * Starts at 1 and holds the page of the latest request; onResponce reads it to choose between
     * clearing and appending.
     */
    private int pageNo = 1;
    /**
     * Handed to the adapter at creation and then filled in place, never replaced.
     */
    private List<Assistant> dataSet = new ArrayList<>();
    private String sellerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
        ButterKnife.bind(this);
        title.setText("我的会员");
        sellerId =  getIntent().getStringExtra("sellerId");
        customerAdapter = new CustomerAdapter(mContext, dataSet);
        listView.setAdapter(customerAdapter);

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2：加载中
                if (emptyLayout.getErrorState() != 2) {
                    pageNo = 1;
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });

        getData();
        // Turns on the pull-up gesture that calls onRefreshLoadMore.
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Advanced before the request. Example: on page 3, load-more asks for page 4, and
                // a failed reply turns it back to 3.
                pageNo++;
                getData();
            }
        });
    }

    private void getData() {
        ApiClient.getApiService().getAllAssociator(sellerId, pageNo, 20, this, new TypeToken<ResultDO<List<Assistant>>>() {
        }.getType());
    }
    @Override
    public void onResponce(String key, Object result) {
        switch (key){
            case "chint/mobile/associator/getAllAssociator"://获取所有会员
            {
                // Both finish calls run whichever gesture started the load, so neither spinner is
                // left showing.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<Assistant>> resultDO = (ResultDO<List<Assistant>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1 means a fresh load, so the old rows are dropped before the new ones
                    // are added; later pages append.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    // 3：无数据，4：隐藏
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    customerAdapter.notifyDataSetChanged();
                }else {
                    // 1：出错
                    emptyLayout.setErrorType(1);
                    // Keeps pageNo at least 1; a failed first page is not stepped down.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
                break;
            }
            default:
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
