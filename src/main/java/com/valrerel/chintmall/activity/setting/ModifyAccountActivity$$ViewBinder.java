/*
 * Binds ModifyAccountActivity's views by id from source and wires two taps. The txtSendSms view,
 * stored in the field getcode, calls txtSendSms, and p_r_reset calls modifyAccount. Each lookup
 * casts the view to the field's type, and unbind sets the five fields filled here back to null.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ModifyAccountActivity$$ViewBinder<T extends ModifyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtNewAccount, "field 'txtNewAccount'");
    target.txtNewAccount = finder.castView(view, R.id.txtNewAccount, "field 'txtNewAccount'");
    // The id and field names differ: R.id.txtSendSms is stored in getcode, the view the activity
    // hands to its countdown.
    view = finder.findRequiredView(source, R.id.txtSendSms, "field 'getcode' and method 'txtSendSms'");
    target.getcode = finder.castView(view, R.id.txtSendSms, "field 'getcode'");
    // Debounced, so a rapid second tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.txtSendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txtAccount, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtCode, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txtCode, "field 'txtCode'");
    // p_r_reset has no field, only a handler, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.p_r_reset, "method 'modifyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.modifyAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtNewAccount = null;
    target.getcode = null;
    target.txtAccount = null;
    target.title = null;
    target.txtCode = null;
  }
}
