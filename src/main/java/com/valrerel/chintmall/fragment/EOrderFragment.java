package com.valrerel.chintmall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 电工订单 (a seller's): the tabs of NOrderFragment over EOrderListFragment pages, each given the
 * argument "sellerId" as well.
 */
public class EOrderFragment extends NOrderFragment {

    @Override
    protected Fragment newPage(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putString("sellerId", getArguments().getString("sellerId"));
        Fragment fragment = new EOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
