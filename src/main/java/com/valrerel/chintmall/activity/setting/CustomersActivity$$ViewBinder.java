/*
 * Looks up the four views CustomersActivity needs by id in source, casts each to its field type
 * and stores it on the target. unbind sets the same four fields back to null. No click handlers
 * are wired here.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.EmptyLayout;

public class CustomersActivity$$ViewBinder<T extends CustomersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks the id, so a
    // layout that drops any of these views fails as soon as bind runs.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
    target.listView = null;
    target.title = null;
  }
}
