/*
 * Builds a shop screen: a product list under a header that holds a banner pager and a
 * non-scrolling category grid, plus a cart button in the title bar. onActivityCreated sets up the
 * header and adapters and sends banner, category and product requests with this fragment as the
 * callback; onResponce sorts the replies by request path into bannerAds, categories and dataSet.
 * Paging works as in MainFragment: refresh resets pageNo, load-more raises it, onResponce reads it
 * to replace or append, and a failed later page lowers it again. Tapping a product or a category
 * opens the detail or classification screen.
 */
package com.valrerel.chintmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.mall.ProductClassifyActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.activity.mall.ShoppingCartActivity;
import com.valrerel.chintmall.adapter.BannerPagerAdapter;
import com.valrerel.chintmall.adapter.MallHeaderAdapter;
import com.valrerel.chintmall.adapter.ProductIndexAdapter;
import com.valrerel.chintmall.base.BaseFragment;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Category;
import com.valrerel.chintmall.model.IndexAds;
import com.valrerel.chintmall.model.Product;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.gridview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.imgGoCar)
    ImageView right;

    private BannerPagerAdapter mAdsAdapter;
    private ProductIndexAdapter mAdapter;

    private ArrayList<IndexAds> bannerAds = new ArrayList<IndexAds>();
    private List<Product> dataSet = new ArrayList<>();
    /**
     * Backs mallHeaderAdapter; grid positions equal the indexes here because the grid has no
     * header.
     */
    private List<Category> categories = new ArrayList<>();
    private MallHeaderAdapter mallHeaderAdapter;
    private NoScrollGridView noScrollGridView;

    /**
     * The 1-based page of the latest product request: refresh resets it, load-more raises it, and
     * failures move it back.
     */
    private int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_mall, null);
        // Fills the @Bind fields, which onActivityCreated uses at once.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText("商城");
        // The title bar's right image is shown with the cart icon, and its click runs jumpToCart.
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.shopping_cart);

        materialRefreshLayout.setLoadMore(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_header, null);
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

        //分类
        ApiClient.getApiService().mallCategory(this,
                new TypeToken<ResultDO<List<Category>>>() {
                }.getType());


        //产品
        ApiClient.getApiService().indexProdcuct("2", pageNo,
                this,
                new TypeToken<ResultDO<List<Product>>>() {
                }.getType());

        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Back to page 1, so the reply replaces dataSet.
                pageNo = 1;
                ApiClient.getApiService().indexProdcuct("2", pageNo,
                        MallFragment.this, new TypeToken<ResultDO<List<Product>>>() {
                        }.getType());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Raised before the request, for example from 2 to 3; onResponce appends page 3,
                // or on an error code lowers pageNo back to 2.
                pageNo++;
                ApiClient.getApiService().indexProdcuct("2", pageNo,
                        MallFragment.this, new TypeToken<ResultDO<List<Product>>>() {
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
                // Position 1 is dataSet index 0, because row 0 is the header.
                Product product = dataSet.get(position - 1);
                intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", product.getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Looks the views up inside the header before it is attached, and gives the banner pager and
     * the category grid each an adapter over a list that onResponce clears and refills.
     */
    private void bindHeaderView(View view) {
        ViewPager adsPager = ButterKnife.findById(view, R.id.banner_pager);
        mAdsAdapter = new BannerPagerAdapter(mContext, bannerAds);
        adsPager.setAdapter(mAdsAdapter);

        noScrollGridView = ButterKnife.findById(view, R.id.noscroll_gridview);
        mallHeaderAdapter = new MallHeaderAdapter(mContext, categories);
        noScrollGridView.setAdapter(mallHeaderAdapter);

        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(mContext, ProductClassifyActivity.class);
                // The grid has no header, so position indexes categories directly; the category id
                // is sent as "categoryId".
                intent.putExtra("categoryId", categories.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Called through the binder's debounced click listener on imgGoCar, so it must not be private.
     */
    @OnClick(R.id.imgGoCar)
    void jumpToCart() {
        startActivity(new Intent(mContext, ShoppingCartActivity.class));
    }

    @Override
    public void onResponce(String key, Object result) {
        // Each key is a request path; any other key is ignored.
        switch (key) {
            case "chint/mobile/productSeries/getProductCategoryByLoginUser":
                ResultDO<List<Category>> categoryResult = (ResultDO<List<Category>>) result;
                // An error code keeps the current categories.
                if (categoryResult.getCode() == 0) {
                    // The reply replaces the categories, so a view made again shows each once.
                    categories.clear();
                    categories.addAll(categoryResult.getResult());
                    mallHeaderAdapter.notifyDataSetChanged();
                }
                break;
            case "chint/mobile/chintAdvisement/list":
                ResultDO<List<IndexAds>> ads = (ResultDO<List<IndexAds>>) result;
                // Clear then add, so a repeated banner reply replaces the banners rather than
                // adding to them. An error code, which brings no banners, keeps the old ones.
                if (ads.getCode() == 0) {
                    bannerAds.clear();
                    bannerAds.addAll(ads.getResult());
                    mAdsAdapter.notifyDataSetChanged();
                }
                break;
            case "chint/mobile/product/getHotProducts":
                // Both indicators stop, because this reply ends either a refresh or a load-more.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();

                ResultDO<List<Product>> resultDO = (ResultDO<List<Product>>) result;
                if (resultDO.getCode() == 0) {
                    // Page 1 replaces the list and later pages append: 10 items on refresh, then
                    // 10 on page 2, give 20 rows.
                    if (pageNo == 1) {
                        dataSet.clear();
                    }
                    dataSet.addAll(resultDO.getResult());
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    // An error code on a later page undoes the raise made by load-more; page 1
                    // stays 1.
                    pageNo--;
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // On failure only the indicators stop; dataSet stays as it was, and a failed
        // load-more gives its page back, so the next one asks for that page again.
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
        // The guard keeps pageNo at 1 or more.
        if (pageNo > 1) {
            pageNo--;
        }
    }
}
