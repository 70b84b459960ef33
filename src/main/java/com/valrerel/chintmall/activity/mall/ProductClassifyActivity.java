/*
 * Shows the product series of one category as a grid. onCreate reads categoryId from the intent,
 * sets up the adapter and listeners, and calls getData to request the series list. onResponce
 * replaces the whole list with each successful reply, since there is no paging. It then sets the
 * empty layout to state 3 when there are no series and to state 4 otherwise. An error code or a
 * failure sets state 1. Tapping a cell opens ProductListActivity with that series' id as
 * productSeriesId.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.ClassifyAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Classify;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductClassifyActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    @Bind(R.id.product_gridview)
    GridView gridView;
    private ClassifyAdapter adapter;

    /**
     * The adapter holds this same list, which is cleared and refilled in place, so the position in
     * onItemClick indexes exactly what the grid shows.
     */
    private List<Classify> categories = new ArrayList<>();
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_classify);
        ButterKnife.bind(this);
        title.setText("产品系列");
        // If the extra is missing, -1 is used and is sent to the server as the string "-1".
        categoryId = getIntent().getIntExtra("categoryId", -1);

        adapter = new ClassifyAdapter(mContext, categories);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent (mContext,ProductListActivity.class);
                // The position indexes categories directly, which works because the grid's adapter
                // is built on this same list.
                intent.putExtra("productSeriesId",categories.get(position).getId());
                startActivity(intent);
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when not already in state 2, the state set just before getData, so
                // repeated taps do not queue up requests.
                if (emptyLayout.getErrorState() != 2) {
                    emptyLayout.setErrorType(2);
                    getData();
                }
            }
        });
        getData();
        // Only pull-to-refresh is handled, and it reloads the full list.
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        // categoryId is sent as text. The TypeToken tells the API layer to parse the reply as
        // ResultDO<List<Classify>>.
        ApiClient.getApiService().getProductClassify(String.valueOf(categoryId), this, new
                TypeToken<ResultDO<List<Classify>>>() {

                }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/productSeries/getProductSeriesByLoginUser":
                // The refresh indicator is stopped only for this key. A reply with any other key
                // leaves it running.
                materialRefreshLayout.finishRefresh();
                ResultDO<List<Classify>> classify = (ResultDO<List<Classify>>) result;
                if (classify.getCode() == 0) {
                    // Clearing before adding makes each successful reply replace the grid's
                    // contents rather than extend them.
                    categories.clear();
                    categories.addAll(classify.getResult());
                    if (categories.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setErrorType(1);
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Stops the refresh indicator and shows the error state. The series already in the grid
        // are left untouched.
        materialRefreshLayout.finishRefresh();
        emptyLayout.setErrorType(1);
    }
}
