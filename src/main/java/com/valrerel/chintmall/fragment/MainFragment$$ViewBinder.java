/*
 * Connects MainFragment's four @Bind fields to their views. bind looks up each id in source, casts
 * the view to the field's type and assigns it, and unbind sets the same four fields back to null.
 * bind has to run before the fragment touches these fields, and after unbind they are null again.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;

public class MainFragment$$ViewBinder<T extends com.valrerel.chintmall.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = (MaterialRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.txtArea, "field 'txtArea'");
    target.txtArea = (TextView) finder.castView(view, R.id.txtArea, "field 'txtArea'");
  }

  @Override
  public void unbind(T target) {
    target.materialRefreshLayout = null;
    target.listView = null;
    target.titleView = null;
    target.txtArea = null;
  }
}
