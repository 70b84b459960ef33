/*
 * Binds a TrankerCenterActivity's views and row clicks using ButterKnife. bind looks up each id in
 * source and stores six views in the target's fields. It then puts a DebouncingOnClickListener on
 * eight row views, and each listener calls the matching handler method on target. findRequiredView
 * throws if an id is missing, so the layout must contain every id used here. unbind clears only
 * the six fields, so the click listeners stay on their views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

/**
 * T is bounded by TrankerCenterActivity so the binder can write the activity's package-private
 * fields and call its package-private handler methods directly.
 */
public class TrankerCenterActivity$$ViewBinder<T extends TrankerCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field or method only for the exception message raised when the
    // view is absent; it does not take part in the lookup.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    // castView performs the cast to the field's declared type, here TextView, and raises a
    // descriptive error instead of a bare ClassCastException if the layout holds another view
    // type.
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.i_f_listview, "field 'i_f_listview'");
    target.i_f_listview = finder.castView(view, R.id.i_f_listview, "field 'i_f_listview'");
    view = finder.findRequiredView(source, R.id.txtDistributorName, "field 'txtDistributorName'");
    target.txtDistributorName = finder.castView(view, R.id.txtDistributorName, "field 'txtDistributorName'");
    view = finder.findRequiredView(source, R.id.txtDistributorPhone, "field 'txtDistributorPhone'");
    target.txtDistributorPhone = finder.castView(view, R.id.txtDistributorPhone, "field 'txtDistributorPhone'");
    view = finder.findRequiredView(source, R.id.txtTotalBalance, "field 'txtTotalBalance'");
    target.txtTotalBalance = finder.castView(view, R.id.txtTotalBalance, "field 'txtTotalBalance'");
    view = finder.findRequiredView(source, R.id.txtWithdrawIncome, "field 'txtWithdrawIncome'");
    target.txtWithdrawIncome = finder.castView(view, R.id.txtWithdrawIncome, "field 'txtWithdrawIncome'");
    view = finder.findRequiredView(source, R.id.viewShare, "method 'viewShare'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // frame has finished, which stops a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewShare();
      }
    });
    view = finder.findRequiredView(source, R.id.viewMyOrder, "method 'viewMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewMyOrder();
      }
    });
    // The view id and the handler name differ here: taps on viewMessage go to MyAssociator.
    view = finder.findRequiredView(source, R.id.viewMessage, "method 'MyAssociator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.MyAssociator();
      }
    });
    view = finder.findRequiredView(source, R.id.viewProfit, "method 'viewProfit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewProfit();
      }
    });
    view = finder.findRequiredView(source, R.id.viewDiscount, "method 'setDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setDiscount();
      }
    });
    view = finder.findRequiredView(source, R.id.viewSellerInfo, "method 'viewSellerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewSellerInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.viewIncentive, "method 'viewIncentive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewIncentive();
      }
    });
    view = finder.findRequiredView(source, R.id.viewWithdrawcash, "method 'viewWithdrawcash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewWithdrawcash();
      }
    });
  }

  /**
   * The view fields are set to null so the activity no longer points at its views. The listeners
   * set in bind are not removed and still reference target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.i_f_listview = null;
    target.txtDistributorName = null;
    target.txtDistributorPhone = null;
    target.txtTotalBalance = null;
    target.txtWithdrawIncome = null;
  }
}
