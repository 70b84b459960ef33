/*
 * Shows a promotions screen with a one-item banner pager above a tabbed pager of three fragments:
 * cash coupons, coupon promotions and product promotions. The fragments are built once in onCreate
 * and handed out by an inner FragmentPagerAdapter whose tab count and titles come from a
 * string-array resource. TabLayout takes its tabs from that adapter, and three buttons jump
 * straight to pages 0, 1 and 2.
 */
package com.valrerel.chintmall.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.BannerPagerAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.fragment.CashCouponFragment;
import com.valrerel.chintmall.fragment.CouponPromotionFragment;
import com.valrerel.chintmall.fragment.ProductPromotionFragment;
import com.valrerel.chintmall.model.IndexAds;

import java.util.ArrayList;

public class PromotionActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager adsViewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.trade_pager)
    ViewPager productPager;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.image)
    ImageView image;
    /**
     * Created once per activity instance and returned by the adapter's getItem, so each page shows
     * the same fragment object.
     */
    private ProductPromotionFragment productPromotionFragment;
    private CouponPromotionFragment couponPromotionFragment;
    private CashCouponFragment cashCouponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        titleView.setText("促销信息");
        productPromotionFragment = new ProductPromotionFragment();
        couponPromotionFragment = new CouponPromotionFragment();
        cashCouponFragment = new CashCouponFragment();
        // The banner is given a list with a single entry, so the top pager has one page.
        ArrayList<IndexAds> ads = new ArrayList<IndexAds>();
        IndexAds indexAds = new IndexAds();
        indexAds.setPictureUrl("adsViewPager");
        ads.add(indexAds);
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(mContext, ads);
        adsViewPager.setAdapter(bannerPagerAdapter);

        productPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), mContext));
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay alive
        // at once.
        productPager.setOffscreenPageLimit(2);
        // Must follow setAdapter, since TabLayout builds its tabs from the adapter's count and
        // getPageTitle.
        tabLayout.setupWithViewPager(productPager);
        productPager.setCurrentItem(0);
    }

    @OnClick(R.id.promotion_type)
    void promotion_type() {
        productPager.setCurrentItem(0);
    }

    @OnClick(R.id.promotion_type_one)
    void promotionTypeOne() {
        productPager.setCurrentItem(1);
    }

    @OnClick(R.id.promotion_type_two)
    void promotionTypeTwo() {
        productPager.setCurrentItem(2);
    }

    /**
     * Inner so getItem can return the activity's fragment fields; it must be built after onCreate
     * has created them.
     */
    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        private String tabTitles[];

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // The tab count equals this array's length, so the array sets how many pages exist.
            tabTitles = context.getResources().getStringArray(R.array.promotion_viewpage_arrays);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives cash coupons and 1 gives coupon promotions; every other position, 2
            // included, gives productPromotionFragment.
            return position == 0 ? cashCouponFragment : position == 1 ? couponPromotionFragment : productPromotionFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

}
