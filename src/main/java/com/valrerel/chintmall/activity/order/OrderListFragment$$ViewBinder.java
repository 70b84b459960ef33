/*
 * Binds the three view fields of OrderListFragment to views looked up by id in the given source,
 * and unbind clears them again, so the fragment keeps no view references once they are released.
 */
package com.valrerel.chintmall.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
  }

  /**
   * Only the three fields set in bind are nulled here; bind must run again before the fragment
   * touches its views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
  }
}
