/*
 * Shows a paged, searchable list of products for one product series, using the series id and an
 * optional title passed in the intent. onCreate builds the list with a search bar header and loads
 * page one. It also wires pull-to-refresh, load-more and the search box, and each of these calls
 * the same series request with the shared pageNo and keyword. Every reply comes back through
 * onResponce or onFailure, which stop the refresh indicators and then replace, append to or keep
 * the list. They step pageNo back when a later page fails. Tapping a product opens its detail
 * screen.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.ProductIndexAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Product;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView titleView;

    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    ProductIndexAdapter productIndexAdapter;

    /**
     * Page of the most recent request. Refresh and search reset it to 1 and load-more raises it.
     * onResponce reads it again when the reply arrives to decide whether to replace the list or
     * append to it.
     */
    private int pageNo = 1;

    private String productSeriesId;  //系列ID

    private EditText queryView;  //查询输入框

    private String keyword;  //上次搜索的关键字

    /**
     * Backing list shared with productIndexAdapter. It is changed in place, so the adapter shows
     * updates once notifyDataSetChanged is called.
     */
    private List<Product> dataSet = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        productSeriesId = getIntent().getStringExtra("productSeriesId");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        } else {
            titleView.setText("产品");
        }
        //搜索条
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.search_bar, null);
        // Added before setAdapter, which older Android versions require for header views, so the
        // search bar takes list position 0 and every product row moves down by one.
        listView.addHeaderView(headerView);
        queryView = ButterKnife.findById(headerView, R.id.query);
        //产品列表
        productIndexAdapter = new ProductIndexAdapter(mContext, dataSet);
        listView.setAdapter(productIndexAdapter);
        materialRefreshLayout.setLoadMore(true);
        // First load passes a null keyword and page 1; later refreshes and load-mores reuse
        // whatever keyword the last search stored.
        ApiClient.getApiService().getProductListBySeries(productSeriesId,null,pageNo,this, new TypeToken<ResultDO<List<Product>>>() {
        }.getType());
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo=1;
                ApiClient.getApiService().getProductListBySeries(productSeriesId,keyword,pageNo,ProductListActivity.this, new TypeToken<ResultDO<List<Product>>>() {
                }.getType());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageNo++;
                ApiClient.getApiService().getProductListBySeries(productSeriesId,keyword,pageNo,ProductListActivity.this, new TypeToken<ResultDO<List<Product>>>() {
                }.getType());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //搜索条所在的头部行
                if (position < 1) {
                    return;
                }
                // Removes the header offset; for example, list position 3 maps to dataSet index 2.
                Product product = dataSet.get(position - 1);
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", product.getId());
                startActivity(intent);
            }
        });
        queryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and an Enter key event. Returning true
                // consumes the event, and any other action falls through to the default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    pageNo=1;
                    // Stored so that later refreshes and load-more requests keep filtering by the
                    // same search text.
                    keyword = queryView.getText().toString();
                    ApiClient.getApiService().getProductListBySeries(productSeriesId,keyword,pageNo,ProductListActivity.this, new TypeToken<ResultDO<List<Product>>>() {
                    }.getType());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResponce(String urlTag, Object data) {
        switch (urlTag) {
            case "chint/mobile/product/getProductBySeries":
                // Both indicators are stopped because this one handler serves refresh, load-more
                // and search replies without tracking which of them started the request.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<Product>> resultDO = (ResultDO<List<Product>>) data;
                // A non-zero code leaves the list as it was, and a failed load-more gives its
                // page back.
                if (resultDO.getCode() == 0) {
                    // Page 1 replaces the list, so a refresh or a new search drops the old rows;
                    // any later page is appended.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    productIndexAdapter.notifyDataSetChanged();
                    if (dataSet.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Same as the success path, so the loading indicators do not stay visible after a failed
        // request. A failed load-more gives its page back, so the next one asks for it again.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        if (pageNo > 1) {
            pageNo--;
        }
    }
}
