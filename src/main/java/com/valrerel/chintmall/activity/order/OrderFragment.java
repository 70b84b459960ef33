/*
 * Builds a tab bar over a ViewPager: the titles array fixes the page count and tab labels, and
 * newPage builds the page for a position. getTitles and newPage are the hooks a subclass can
 * override to change tabs and pages together, as long as each position has a title.
 */
package com.valrerel.chintmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseFragment;

/**
 * Order tabs: one OrderListFragment per tab with argument "type" = tab position (0 all, N orders of
 * status N - 1). Opens on the tab given by the argument "page". All pages stay alive, because each
 * reloads itself on UpdateOrderList.
 */
public class OrderFragment extends BaseFragment {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评论"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_tabs, container, false);
        final String[] titles = getTitles();
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.trade_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return newPage(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With 5 titles the limit is 4, so every page stays created while any one is shown.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Arguments must be set, since getArguments is read directly; without a page key, getInt
        // gives 0, the first tab.
        viewPager.setCurrentItem(getArguments().getInt("page"));
        return rootView;
    }

    protected String[] getTitles() {
        return TITLES;
    }

    protected Fragment newPage(int position) {
        Bundle bundle = new Bundle();
        // The position becomes the type argument unchanged, e.g. the 待发货 tab at position 2 gets
        // type 2.
        bundle.putInt("type", position);
        Fragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
