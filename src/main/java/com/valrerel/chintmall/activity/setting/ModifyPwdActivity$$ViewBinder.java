/*
 * Connects ModifyPwdActivity's annotated view fields to the views of its inflated layout and
 * routes taps on the reset button to the activity's reset method. bind must run after the layout
 * is set, since every lookup is required, and unbind clears the same eight fields afterwards.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not of the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.p_r_old_passwd, "field 'p_r_old_passwd'");
    target.p_r_old_passwd = (EditText) finder.castView(view, R.id.p_r_old_passwd, "field 'p_r_old_passwd'");
    view = finder.findRequiredView(source, R.id.p_r_new_passwd, "field 'p_r_new_passwd'");
    target.p_r_new_passwd = (EditText) finder.castView(view, R.id.p_r_new_passwd, "field 'p_r_new_passwd'");
    view = finder.findRequiredView(source, R.id.p_r_again, "field 'p_r_again'");
    target.p_r_again = (EditText) finder.castView(view, R.id.p_r_again, "field 'p_r_again'");
    view = finder.findRequiredView(source, R.id.p_r_delete0, "field 'p_r_delete0'");
    target.p_r_delete0 = (ImageView) finder.castView(view, R.id.p_r_delete0, "field 'p_r_delete0'");
    view = finder.findRequiredView(source, R.id.p_r_delete1, "field 'p_r_delete1'");
    target.p_r_delete1 = (ImageView) finder.castView(view, R.id.p_r_delete1, "field 'p_r_delete1'");
    view = finder.findRequiredView(source, R.id.p_r_delete2, "field 'p_r_delete2'");
    target.p_r_delete2 = (ImageView) finder.castView(view, R.id.p_r_delete2, "field 'p_r_delete2'");
    view = finder.findRequiredView(source, R.id.p_r_reset, "field 'p_r_reset' and method 'reset'");
    target.p_r_reset = (Button) finder.castView(view, R.id.p_r_reset, "field 'p_r_reset'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap calls reset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the activity no longer holds them; the click listener set in
    // bind stays on the button.
    target.title = null;
    target.p_r_old_passwd = null;
    target.p_r_new_passwd = null;
    target.p_r_again = null;
    target.p_r_delete0 = null;
    target.p_r_delete1 = null;
    target.p_r_delete2 = null;
    target.p_r_reset = null;
  }
}
