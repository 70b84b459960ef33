/*
 * Shows the user's cash coupons as tabs. onCreate sets a pager adapter whose tab titles come from
 * the coupon_item string array, then links the TabLayout to the ViewPager. Each page is a
 * CashCouponListFragment whose arguments carry its tab index as "type" and the isLook flag from
 * the intent. The fragments array holds one fragment per index and has room for two, so
 * coupon_item must not have more than two entries.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.fragment.CashCouponListFragment;

public class CashCouponActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.trade_pager)
    ViewPager tradePager;
    CashCouponListFragment[] fragments = new CashCouponListFragment[2];
    boolean isLook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        ButterKnife.bind(this);
        title.setText("我的现金券");
        tradePager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(),
                mContext));
        // Keeps up to two pages on each side of the current one alive, which covers every page
        // when there are two tabs.
        tradePager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(tradePager);
        // getItem reads this field each time it builds a page's arguments, so each page gets the
        // value current at that moment.
        isLook = getIntent().getBooleanExtra("isLook", false);
    }

    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        private String tabTitles[];
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            // The length of this array sets the number of pages, and its entries become the tab
            // labels in the same order.
            tabTitles = context.getResources().getStringArray(R.array.coupon_item);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            bundle.putBoolean("isLook", isLook);

            // A fragment created earlier for this index is reused, and its arguments are set again
            // on each call.
            if (fragments[position] == null) {
                fragments[position] = new CashCouponListFragment();
            }
            fragments[position].setArguments(bundle);
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }
}
