/*
 * Binds the list, empty layout and refresh layout of WithdrawFragment's screen to its fields and
 * releases them. Each id is looked up with findRequiredView, which fails when the view is missing,
 * then cast to the field's declared type. unbind nulls all three fields so they no longer point at
 * the old view tree.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.EmptyLayout;

public class WithdrawFragment$$ViewBinder<T extends WithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.<EmptyLayout>castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.<MaterialRefreshLayout>castView(view, R.id.refresh, "field 'materialRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
  }
}
