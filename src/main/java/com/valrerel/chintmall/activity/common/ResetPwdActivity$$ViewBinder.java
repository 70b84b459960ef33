/*
 * Connects the reset-password layout to ResetPwdActivity's fields and click methods. bind looks up
 * each id in source and casts it into the matching field; ButterKnife's findRequiredView throws if
 * the layout lacks one of these ids. Two of the views also get debounced click listeners, which
 * call txtSendSms() and resetBtn() on the target. unbind sets every field back to null, but it
 * does not remove the click listeners.
 */
package com.valrerel.chintmall.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ResetPwdActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.common.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtVCode, "field 'txtVCode'");
    target.txtVCode = finder.castView(view, R.id.txtVCode, "field 'txtVCode'");
    view = finder.findRequiredView(source, R.id.txtPwd, "field 'txtPwd'");
    target.txtPwd = finder.castView(view, R.id.txtPwd, "field 'txtPwd'");
    view = finder.findRequiredView(source, R.id.txtPwdAgain, "field 'txtPwdAgain'");
    target.txtPwdAgain = finder.castView(view, R.id.txtPwdAgain, "field 'txtPwdAgain'");
    view = finder.findRequiredView(source, R.id.txtSmsMessage, "field 'txtSmsMessage'");
    target.txtSmsMessage = finder.castView(view, R.id.txtSmsMessage, "field 'txtSmsMessage'");
    view = finder.findRequiredView(source, R.id.txtSendSms, "field 'txtSendSms' and method 'txtSendSms'");
    target.txtSendSms = finder.castView(view, R.id.txtSendSms, "field 'txtSendSms'");
    // The same view is both stored in target.txtSendSms and used as the click source. A
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls txtSendSms()
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.txtSendSms(
          );
        }
      });
    // The four delete icons are bound as fields only. Their click handling is set up by the
    // activity itself in initcontrol.
    view = finder.findRequiredView(source, R.id.imgPhoneDelete, "field 'imgPhoneDelete'");
    target.imgPhoneDelete = finder.castView(view, R.id.imgPhoneDelete, "field 'imgPhoneDelete'");
    view = finder.findRequiredView(source, R.id.imgCodeDelete, "field 'imgCodeDelete'");
    target.imgCodeDelete = finder.castView(view, R.id.imgCodeDelete, "field 'imgCodeDelete'");
    view = finder.findRequiredView(source, R.id.imgPwdDelete, "field 'imgPwdDelete'");
    target.imgPwdDelete = finder.castView(view, R.id.imgPwdDelete, "field 'imgPwdDelete'");
    view = finder.findRequiredView(source, R.id.imgPwdAgainDelete, "field 'imgPwdAgainDelete'");
    target.imgPwdAgainDelete = finder.castView(view, R.id.imgPwdAgainDelete, "field 'imgPwdAgainDelete'");
    // resetBtn is wired the same way as txtSendSms. Its handler runs target.resetBtn() whatever
    // the button's selected state is.
    view = finder.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'resetBtn'");
    target.resetBtn = finder.castView(view, R.id.resetBtn, "field 'resetBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.resetBtn(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared here. The activity must not touch them after
    // unbind.
    target.title = null;
    target.txtPhone = null;
    target.txtVCode = null;
    target.txtPwd = null;
    target.txtPwdAgain = null;
    target.txtSmsMessage = null;
    target.txtSendSms = null;
    target.imgPhoneDelete = null;
    target.imgCodeDelete = null;
    target.imgPwdDelete = null;
    target.imgPwdAgainDelete = null;
    target.resetBtn = null;
  }
}
