/*
 * Connects AddressManagementActivity's annotated fields and click handlers to views in its layout.
 * bind finds each required view by id, casts it into the matching target field, and attaches click
 * listeners that call back() and addAddress(). unbind later clears the three view fields.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.EmptyLayout;

public class AddressManagementActivity$$ViewBinder<T extends AddressManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // a layout without any one of these views stops binding.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // The debouncing listener ignores a click that comes right after one it has handled, so a fast
    // double tap calls target.back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.add_address, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
    target.listView = null;
  }
}
