/*
 * Connects MyAccount's four view fields to its inflated layout and sends taps on the add and back
 * views to the activity's add and back methods. Those two views get only listeners and no fields,
 * which is why unbind clears four references.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.EmptyLayout;

public class MyAccount$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.MyAccount> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // text naming the field or method in the message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = (MaterialRefreshLayout) finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.add_address, "method 'add'");
    // Debouncing drops repeated taps until the main thread re-enables clicks, so one quick double
    // tap runs add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
  }
}
