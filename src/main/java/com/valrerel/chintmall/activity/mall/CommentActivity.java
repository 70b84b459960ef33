/*
 * Lists comments, 20 per page, for the product whose id arrives in the intent. getData requests
 * page pageNo, and the reply comes back to onResponce. For page 1 onResponce clears the list; it
 * then appends the result and refreshes the adapter. The empty layout goes to state 3 when the
 * list is empty and to state 4 otherwise. Pull-to-refresh resets pageNo to 1 and load-more
 * increments it, while an error or failure steps it back. Tapping the empty layout retries from
 * page 1 unless it is already in state 2.
 */
package com.valrerel.chintmall.activity.mall;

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
import com.valrerel.chintmall.adapter.ProductCommentAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Comments;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论列表界面
 */
public class CommentActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface{

    private ProductCommentAdapter adapter;
    private int pageNo = 1;
    /**
     * The adapter holds this same list and is notified after each change, so the list is altered
     * in place rather than replaced.
     */
    private List<Comments> dataSet = new ArrayList<>();

    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        titleView.setText("评论");
        adapter = new ProductCommentAdapter(mContext , dataSet);
        listView.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        getData();
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 is the state this listener sets just before reloading, so taps made
                // while it holds start no further request.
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
                // The page number is raised before the request. A reply that fails lowers it
                // again.
                pageNo++;
                getData();
            }
        });
        // Turns on the load-more gesture, which calls onRefreshLoadMore.
        materialRefreshLayout.setLoadMore(true);
    }

    private void getData(){
        ApiClient.getApiService().getProductComment(id , pageNo , 20 , this , new TypeToken<ResultDO<List<Comments>>>(){}.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // Both indicators are stopped on every reply, whichever gesture started the request.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        switch (key){
            case "chint/mobile/product/getProductComment":
                ResultDO<List<Comments>> resultDO = (ResultDO<List<Comments>>) result;
                if(resultDO.getCode() == 0){
                    if (pageNo == 1) {
                        dataSet.clear();
                    }

                    // Example: with 20 comments shown, a page-2 reply of 5 items makes 25. A
                    // page-1 reply of 5 items leaves 5.
                    dataSet.addAll(resultDO.getResult());
                    if(dataSet.size() == 0){
                        emptyLayout.setErrorType(3);
                    }else{
                        emptyLayout.setErrorType(4);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // An error code is handled like onFailure: state 1 is set, and a load-more
                    // gives its page back.
                    emptyLayout.setErrorType(1);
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
