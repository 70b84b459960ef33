/*
 * Binds ShoppingCartActivity's five view fields to their views in the layout and attaches click
 * handlers to two of them. The select-all checkbox calls setCheckBoxAll and the pay text calls
 * goToMakeOrder. unbind sets the fields back to null.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.checkboxAll, "field 'checkBox' and method 'setCheckBoxAll'");
    target.checkBox = finder.castView(view, R.id.checkboxAll, "field 'checkBox'");
    // DebouncingOnClickListener drops any further debounced click that arrives before the main
    // thread runs its posted re-enable step, so a quick double tap on the checkbox runs
    // setCheckBoxAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCheckBoxAll();
      }
    });
    view = finder.findRequiredView(source, R.id.txtTotalAmount, "field 'txtTotalAmount'");
    target.txtTotalAmount = finder.castView(view, R.id.txtTotalAmount, "field 'txtTotalAmount'");
    view = finder.findRequiredView(source, R.id.txtPay, "field 'txtPay' and method 'goToMakeOrder'");
    target.txtPay = finder.castView(view, R.id.txtPay, "field 'txtPay'");
    // The same debouncing on the pay button keeps a double tap from sending two cart calculation
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToMakeOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.checkBox = null;
    target.txtTotalAmount = null;
    target.txtPay = null;
    target.titleView = null;
  }
}
