/*
 * Binds a CommentActivity's views: title goes into titleView, list_view into listView,
 * empty_layout into emptyLayout and refresh into materialRefreshLayout. Each is found as a
 * required view in source and cast to the field's type. unbind sets those four fields to null.
 * There are no click bindings here, so the activity attaches its own listeners in code.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
  }
}
