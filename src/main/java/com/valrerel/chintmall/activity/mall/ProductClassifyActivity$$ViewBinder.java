/*
 * Binds a ProductClassifyActivity's views: title, empty_layout, refresh and product_gridview are
 * found as required views in source and cast into title, emptyLayout, materialRefreshLayout and
 * gridView. A missing id stops binding with the quoted field description. unbind clears the same
 * four fields. Item clicks and refresh handling are set up by the activity itself.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ProductClassifyActivity$$ViewBinder<T extends ProductClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.product_gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.product_gridview, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
    target.gridView = null;
  }
}
