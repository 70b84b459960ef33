/*
 * Builds a home screen: a product list under a header that holds a banner pager, a latest-news
 * title and message, and three shortcut images. onCreateView binds the views. onActivityCreated
 * then sets up the header and adapters and sends three requests with this fragment as the
 * callback, so each reply arrives in onResponce, keyed by request path, or in onFailure.
 * Pull-to-refresh and load-more both request products through pageNo; onResponce reads it to
 * replace or append dataSet, and a failure moves it back. bindHeaderView must run before any reply
 * arrives, since onResponce writes through mAdsAdapter, hotTitle and hotContent.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.PromotionActivity;
import com.valrerel.chintmall.activity.common.WebViewActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.adapter.BannerPagerAdapter;
import com.valrerel.chintmall.adapter.ProductIndexAdapter;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.IndexAds;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.Product;
import com.valrerel.chintmall.utils.AutoScrollViewPager;
import com.valrerel.common.model.ResultDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpResponseInterface so the API service can hand results back through onResponce and
 * onFailure.
 */
public class MainFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.txtArea)
    TextView txtArea;

    private ImageView catImage;
    private ImageView promotionImage;
    private ImageView introduceImage;

    Member member;
    TextView hotTitle, hotContent;
    private BannerPagerAdapter mAdsAdapter;
    private ProductIndexAdapter mAdapter;
    private ArrayList<IndexAds> bannerAds = new ArrayList<IndexAds>();
    /**
     * Backs mAdapter; positions in listView are one higher than the indexes here because of the
     * header.
     */
    private List<Product> dataSet = new ArrayList<>();
    /**
     * The 1-based page of the latest product request: refresh sets it to 1, load-more raises it
     * before asking, and a failed or rejected later page lowers it again.
     */
    private int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_main, null);
        // Must happen before onActivityCreated, which uses listView, titleView, txtArea and
        // materialRefreshLayout right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText("首页");
        member = BaseApplication.getInstance().getMember();
        // The three names are joined with no separator: province "A", city "B" and district "C"
        // give "ABC".
        txtArea.setText(member.getProvinceName() + member.getCityName() + member.getDistrictName());
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_header, null);
        bindHeaderView(view);

        mAdapter = new ProductIndexAdapter(mContext, dataSet);
        // The header is added before setAdapter, as older ListView versions require, and it takes
        // list position 0.
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);

        //首页广告
        ApiClient.getApiService().indexAds(this,
                new TypeToken<ResultDO<List<IndexAds>>>() {
                }.getType());

        // onResponce tells the replies apart by key, so nothing here depends on which of the three
        // requests answers first.
        ApiClient.getApiService().indexNotice(this,
                new TypeToken<ResultDO<IndexAds>>() {
                }.getType());

        //产品
        ApiClient.getApiService().indexProdcuct("1", pageNo,
                this,
                new TypeToken<ResultDO<List<Product>>>() {
                }.getType());

        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to 1 makes onResponce replace dataSet instead of appending to it.
                pageNo = 1;
                ApiClient.getApiService().indexProdcuct("1", pageNo,
                        MainFragment.this, new TypeToken<ResultDO<List<Product>>>() {
                        }.getType());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Raised before the request so that onResponce sees the page being loaded; at page
                // 2 a load-more asks for page 3 and appends it.
                pageNo++;
                ApiClient.getApiService().indexProdcuct("1", pageNo,
                        MainFragment.this, new TypeToken<ResultDO<List<Product>>>() {
                        }.getType());
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                // The header shifts every row by one, so position 1 is dataSet index 0.
                Product product = dataSet.get(position - 1);
                // intent is not declared in this class but inherited, and the header click handler
                // reuses the same field.
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", product.getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Looks each view up inside the header view itself, because the header is not in the list yet
     * when this runs, and gives all three images one shared listener that tells them apart by view
     * id.
     */
    private void bindHeaderView(View view) {
        hotTitle = ButterKnife.findById(view, R.id.txtHotTitle);
        hotContent = ButterKnife.findById(view, R.id.txtHotMessage);
        introduceImage = ButterKnife.findById(view, R.id.introduction);
        catImage = ButterKnife.findById(view, R.id.cate_icon);
        promotionImage = ButterKnife.findById(view, R.id.promotion_area_icon);

        AutoScrollViewPager adsPager = ButterKnife.findById(view, R.id.banner_pager);
        // The adapter holds the bannerAds list itself. onResponce refills that same list in
        // place, so the field must not be reassigned.
        mAdsAdapter = new BannerPagerAdapter(mContext, bannerAds);
        adsPager.setAdapter(mAdsAdapter);

        OnHeaderClickListener onHeaderClickListener = new OnHeaderClickListener();

        catImage.setOnClickListener(onHeaderClickListener);
        promotionImage.setOnClickListener(onHeaderClickListener);
        introduceImage.setOnClickListener(onHeaderClickListener);
    }

    @Override
    public void onResponce(String key, Object result) {
        // Each key is a request path; a key that matches no case is ignored.
        switch (key) {
            case "chint/mobile/chintAdvisement/list":
                ResultDO<List<IndexAds>> ads = (ResultDO<List<IndexAds>>) result;
                // Clearing first means a repeated banner reply replaces the banners instead of
                // duplicating them. An error code, which brings no banners, keeps the old ones.
                if (ads.getCode() == 0) {
                    bannerAds.clear();
                    bannerAds.addAll(ads.getResult());
                    mAdsAdapter.notifyDataSetChanged();
                }
                break;

            case "chint/mobile/chintNews/getLastedNews":
                ResultDO<IndexAds> hot = (ResultDO<IndexAds>) result;
                // An error code or a missing result leaves both texts alone; an empty title or
                // content keeps that text's current value, while the other one can still update.
                if (hot.getCode() == 0 && hot.getResult() != null) {
                    if (!TextUtils.isEmpty(hot.getResult().getTitle()))
                        hotTitle.setText(hot.getResult().getTitle());

                    if (!TextUtils.isEmpty(hot.getResult().getContent()))
                        hotContent.setText(hot.getResult().getContent());
                }
                break;

            case "chint/mobile/product/getHotProducts":
                // Both indicators stop, because the same reply ends either a refresh or a
                // load-more.
                if (materialRefreshLayout != null) {
                    materialRefreshLayout.finishRefresh();
                    materialRefreshLayout.finishRefreshLoadMore();

                }
                ResultDO<List<Product>> resultDO = (ResultDO<List<Product>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1 replaces the list and later pages append: a refresh returning 10
                    // products leaves 10 rows, then page 2 with 10 more leaves 20.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    // An error code on a later page undoes the raise made in onRefreshLoadMore; on
                    // page 1, pageNo stays 1.
                    pageNo--;
                }

                break;
        }
    }

    @Override
    public void onFailure() {
        // On failure only the indicators stop; dataSet is left unchanged, and a failed
        // load-more gives its page back, so the next one asks for that page again.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        // Only pages above 1 are moved back, which keeps pageNo from dropping below 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * Sends header image clicks, by view id, to the category, introduction and promotion screens.
     */
    private class OnHeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cate_icon:
                    intent = new Intent(mContext, EmptyActivity.class);
                    intent.putExtra("type", EmptyActivity.TYPE_OPEN_CAT);
                    startActivity(intent);

                    break;
                case R.id.introduction:
                    // The introduction image opens a fixed page in WebViewActivity, passed under
                    // "url".
                    intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", "http://admin.shop.example/ppwh/index.html");
                    startActivity(intent);
                    break;
                case R.id.promotion_area_icon:
                    intent = new Intent(mContext, PromotionActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
