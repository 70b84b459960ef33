/*
 * Connects ApplyWithdrawActivity's annotated fields to the views in its layout and sends taps on
 * three views to its handlers. bind looks up each id in source, casts the view to the field's type
 * and stores it on target. The viewCardInfo and relaSelectAccount rows each become both a field
 * and a click target, while submit only gets a click handler. unbind sets every field that bind
 * filled back to null, so the target no longer holds views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ApplyWithdrawActivity$$ViewBinder<T extends ApplyWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the given description when the id is missing, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.txtCanWithdrawCash, "field 'txtCanWithdrawCash'");
    target.txtCanWithdrawCash = finder.castView(view, R.id.txtCanWithdrawCash, "field 'txtCanWithdrawCash'");
    view = finder.findRequiredView(source, R.id.txtWithdrawCash, "field 'txtWithdrawCash'");
    target.txtWithdrawCash = finder.castView(view, R.id.txtWithdrawCash, "field 'txtWithdrawCash'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtCardInfo, "field 'txtCardInfo'");
    target.txtCardInfo = finder.castView(view, R.id.txtCardInfo, "field 'txtCardInfo'");
    view = finder.findRequiredView(source, R.id.txtCardName, "field 'txtCardName'");
    target.txtCardName = finder.castView(view, R.id.txtCardName, "field 'txtCardName'");
    view = finder.findRequiredView(source, R.id.viewCardInfo, "field 'viewCardInfo' and method 'viewCardInfo'");
    target.viewCardInfo = finder.castView(view, R.id.viewCardInfo, "field 'viewCardInfo'");
    // Taps go through DebouncingOnClickListener, which drops a repeat tap arriving before the
    // previous one is handled, so one double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewCardInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.relaSelectAccount, "field 'relaSelectAccount' and method 'selectAccount'");
    target.relaSelectAccount = finder.castView(view, R.id.relaSelectAccount, "field 'relaSelectAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectAccount();
      }
    });
    // submit has no field, only a handler, so unbind below has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtCanWithdrawCash = null;
    target.txtWithdrawCash = null;
    target.title = null;
    target.txtCardInfo = null;
    target.txtCardName = null;
    target.viewCardInfo = null;
    target.relaSelectAccount = null;
  }
}
