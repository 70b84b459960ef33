/*
 * Connects MallFragment's four @Bind fields to views from source and attaches the cart click
 * handler. unbind sets the fields to null but leaves the listener on the view. The binder reaches
 * the fragment's fields and jumpToCart directly, so these need to be visible within the package,
 * not private.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;

public class MallFragment$$ViewBinder<T extends com.valrerel.chintmall.fragment.MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = (MaterialRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'materialRefreshLayout'");
    // One lookup of imgGoCar serves both the field and the click method, so the description names
    // both for the error message.
    view = finder.findRequiredView(source, R.id.imgGoCar, "field 'right' and method 'jumpToCart'");
    target.right = (ImageView) finder.castView(view, R.id.imgGoCar, "field 'right'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still pending, then calls jumpToCart on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCart();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.titleView = null;
    target.materialRefreshLayout = null;
    target.right = null;
  }
}
