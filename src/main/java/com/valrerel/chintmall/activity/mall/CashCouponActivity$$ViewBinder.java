/*
 * Binds the title, tab_layout and trade_pager views of a CashCouponActivity into its title,
 * tabLayout and tradePager fields. Binding fails with the quoted field description if any of these
 * ids is missing from source. unbind sets the three fields back to null, and no click listeners
 * are attached.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class CashCouponActivity$$ViewBinder<T extends CashCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.trade_pager, "field 'tradePager'");
    target.tradePager = finder.castView(view, R.id.trade_pager, "field 'tradePager'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tabLayout = null;
    target.tradePager = null;
  }
}
