package com.valrerel.chintmall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valrerel.chintmall.activity.order.OrderFragment;

/**
 * 我的电工订单 (a normal user's): tabs of NOrderListFragment with "type" = tab position (0 all,
 * N status N - 1), opening on the argument "page".
 */
public class NOrderFragment extends OrderFragment {

    private static final String[] TITLES = {"全部", "待接单", "待评价", "已完成"};

    @Override
    protected String[] getTitles() {
        return TITLES;
    }

    @Override
    protected Fragment newPage(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        Fragment fragment = new NOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
