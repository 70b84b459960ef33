/*
 * Shows the seller's current promotion and a paged list of its products. onActivityCreated first
 * asks for the promotion list. When that answer arrives, onResponce fills the header from the
 * first promotion, stores its id and posts message 1, and the handler then loads product page one
 * through getData. Pull-to-refresh and load-more also go through getData, and the product answers
 * replace or extend dataSet according to pageNo. Until a promotion id is stored, getData sends
 * nothing.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.adapter.ProductPromotionAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.ProductPomotion;
import com.valrerel.chintmall.model.Promotion;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.EmptyLayout;
import com.valrerel.common.widgets.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class ProductPromotionFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface{

    @Bind(R.id.startTime)
    TextView startTime;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.promotion_discount)
    TextView promotionDiscount;
    @Bind(R.id.promotion_status)
    TextView promotionStatus;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.list_view)
    NoScrollListview listview;
    @Bind(R.id.refresh)
    MaterialRefreshLayout materialRefreshLayout;

    private ProductPromotionAdapter adapter;

    /**
     * pageNo is the product page last asked for, counting from 1; id is the listed promotion, 0
     * until the promotion answer sets it.
     */
    private int pageNo = 1,id;

    /**
     * The list handed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ProductPomotion> dataSet = new ArrayList<>();

    // Message 1 loads the products once the promotion id is known
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    getData();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound right after inflation so that onActivityCreated can use them.
        rootView = inflater.inflate(R.layout.fragment_product_promotion,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ProductPromotionAdapter(mContext,dataSet);
        listview.setAdapter(adapter);

        // Asks for the promotion list with the arguments "2" and 0; the answer comes back under
        // the getSellerList key.
        ApiClient.getApiService().getPromotionType("2", 0,this,new TypeToken<ResultDO<List<Promotion>>>(){}.getType());


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens product details for the tapped row, passing its product id as "id".
                ProductPomotion product = dataSet.get(position);
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id",product.getProductId());
                startActivity(intent);
            }
        });

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh restarts at page one; with no promotion id yet, getData sends nothing.
                pageNo = 1;
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more moves to the next page; a rejected or failed answer moves it back.
                pageNo = pageNo + 1;
                getData();
            }
        });
        materialRefreshLayout.setLoadMore(true);
    }

    private void getData(){
        // This id check keeps product requests from going out before a promotion has been found.
        if(id != 0){
            // Asks for the given page of 20 products of the stored promotion, with the id sent as
            // a string.
            ApiClient.getApiService().getPromotion(String.valueOf(id),pageNo,20,this,new TypeToken<ResultDO<List<ProductPomotion>>>(){}.getType());
        }
    }

    @Override
    public void onResponce(String key, Object result) {
        // Cases are keyed on the request path that answered, one case per request type.
        switch (key){
            case "chint/mobile/promotion/getSellerList":
                ResultDO<List<Promotion>> resultDO = (ResultDO<List<Promotion>>)result;
                if(resultDO.getCode() == 0){
                    if(resultDO.getResult() != null && resultDO.getResult().size() > 0){
                        // Only the first promotion in the result is shown.
                        Promotion promotion = resultDO.getResult().get(0);
                        startTime.setText(promotion.getStartTime());
                        endTime.setText(promotion.getEndTime());
                        // The discount is shown with a percent sign appended; for example a value
                        // of 15 shows as "15%".
                        promotionDiscount.setText(promotion.getPromotionDiscount() + "%");
                        promotionStatus.setText(promotion.getIsWorkStr());
                        id = promotion.getId();
                        emptyLayout.setErrorType(4);
                        // The product load goes through the handler after id has been set on the
                        // line above.
                        handler.sendEmptyMessage(1);
                    }else {
                        // With no promotion, error type 3 is shown with a message and no product
                        // request is sent.
                        emptyLayout.setErrorType(3);
                        emptyLayout.setErrorMessage("暂无促销信息");
                    }
                }else {
                    // An error code only shows the server message; the header and list stay as
                    // they were.
                    ToastUtils.showToast(mContext,resultDO.getMessage());
                }
                break;
            case "/chint/mobile/promotionOfProduct/getProducts":
                // Both spinners are stopped, whichever gesture started the request.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                ResultDO<List<ProductPomotion>> productsResultDO = (ResultDO<List<ProductPomotion>>)result;
                if(productsResultDO.getCode() == 0){
                    // Page one replaces the list and later pages append; for example two pages of
                    // 20 products followed by a load-more of 20 gives 60 rows.
                    if(pageNo == 1){
                        dataSet.clear();
                    }
                    dataSet.addAll(productsResultDO.getResult());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(mContext,productsResultDO.getMessage());
                    // For example, a load-more from page 2 to 3 that gets an error code goes back
                    // to 2, so the next load-more asks for page 3 again.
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
        // A failure of either request shows error type 1, since this callback does not say which
        // request failed.
        emptyLayout.setErrorType(1);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (pageNo > 1) {
            pageNo--;
        }
    }
}
