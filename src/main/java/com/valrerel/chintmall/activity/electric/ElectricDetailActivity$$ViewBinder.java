/*
 * Wires ElectricDetailActivity's annotated fields to views in the layout. For each field it finds
 * the required view by id, casts it to the field's type and assigns it. Two views also get
 * debounced click listeners that call the activity's handler methods. unbind sets each field back
 * to null so the activity no longer holds the views.
 */
package com.valrerel.chintmall.activity.electric;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ElectricDetailActivity$$ViewBinder<T extends ElectricDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.imgCommodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtOrder, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txtOrder, "field 'txtOrder'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtComment, "field 'txtComment'");
    target.txtComment = finder.castView(view, R.id.txtComment, "field 'txtComment'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.listComment, "field 'listView'");
    target.listView = finder.castView(view, R.id.listComment, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    // One view serves as both a field and a click target, so its description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.btnplaceOrder, "field 'btnplaceOrder' and method 'btnplaceOrder'");
    target.btnplaceOrder = finder.castView(view, R.id.btnplaceOrder, "field 'btnplaceOrder'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap opens the order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnplaceOrder();
      }
    });
    // viewDescription has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.viewDescription, "method 'viewDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewDescription();
      }
    });
  }

  /**
   * Clears all eleven fields set in bind; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.txtName = null;
    target.txtOrder = null;
    target.txtDescription = null;
    target.txtComment = null;
    target.title = null;
    target.ratingBar = null;
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
    target.btnplaceOrder = null;
  }
}
