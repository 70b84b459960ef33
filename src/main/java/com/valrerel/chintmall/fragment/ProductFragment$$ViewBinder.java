/*
 * Binds a ProductFragment's category list and product-series grid by resource id into its fields,
 * and nulls both fields on unbind.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with the quoted field name if the source view has no view with this id.
    view = finder.findRequiredView(source, R.id.listviewCate, "field 'listView'");
    target.listView = finder.castView(view, R.id.listviewCate, "field 'listView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.gridView = null;
  }
}
