/*
 * Connects CouponPromotionFragment's refresh layout, list view and empty layout to its fields.
 * bind looks each id up in the source, requires it to be present and casts it to the field's type.
 * unbind sets the same three fields back to null so the fragment no longer holds the views.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class CouponPromotionFragment$$ViewBinder<T extends com.valrerel.chintmall.fragment.CouponPromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.materialRefreshLayout = null;
    target.listView = null;
    target.emptyLayout = null;
  }
}
