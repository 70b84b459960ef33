/*
 * Wires the person-info screen's views into a PersonInfoActivity. bind looks up each view by its
 * resource ID in the source, casts it to the field's declared type and stores it. It also attaches
 * click listeners that forward taps to the activity's handler methods. Every lookup is required,
 * so a layout missing any of these IDs makes bind fail rather than leave a null field. unbind
 * clears the view fields again so the activity drops its view references, but the click listeners
 * stay on the views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.PersonInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. Each step that adds a listener must run
   * right after the lookup it belongs to, because the next lookup overwrites view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtAuth, "field 'txtAuth'");
    target.txtAuth = finder.castView(view, R.id.txtAuth, "field 'txtAuth'");
    view = finder.findRequiredView(source, R.id.txtRealName, "field 'txtRealName'");
    target.txtRealName = finder.castView(view, R.id.txtRealName, "field 'txtRealName'");
    view = finder.findRequiredView(source, R.id.txtArea, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txtArea, "field 'txtArea'");
    // The avatar view is both stored in a field and made clickable. The debouncing listener drops
    // clicks that follow too quickly, so one tap starts only one image picker.
    view = finder.findRequiredView(source, R.id.imgPerson, "field 'imgPerson' and method 'changePicture'");
    target.imgPerson = finder.castView(view, R.id.imgPerson, "field 'imgPerson'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changePicture();
      }
    });
    view = finder.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'update'");
    target.txtSet = finder.castView(view, R.id.txtSet, "field 'txtSet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txtAccount, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtPhoneLabel, "field 'txtPhoneLabel'");
    target.txtPhoneLabel = finder.castView(view, R.id.txtPhoneLabel, "field 'txtPhoneLabel'");
    // line8 and line9 are plain View fields, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line8, "field 'line8'");
    target.line8 = view;
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtDescriptionLabel, "field 'txtDescriptionLabel'");
    target.txtDescriptionLabel = finder.castView(view, R.id.txtDescriptionLabel, "field 'txtDescriptionLabel'");
    view = finder.findRequiredView(source, R.id.line9, "field 'line9'");
    target.line9 = view;
    // The two update rows only carry click handlers. No field is assigned for them, so unbind has
    // nothing to clear here.
    view = finder.findRequiredView(source, R.id.viewUpdatePwd, "method 'viewUpdatePwd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.viewUpdatePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.viewUpdateAccount, "method 'viewUpdateAccount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.viewUpdateAccount();
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned, in the same order. It does not detach
   * the four click listeners.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.txtAuth = null;
    target.txtRealName = null;
    target.txtArea = null;
    target.imgPerson = null;
    target.txtSet = null;
    target.txtAccount = null;
    target.txtPhone = null;
    target.txtPhoneLabel = null;
    target.line8 = null;
    target.txtDescription = null;
    target.txtDescriptionLabel = null;
    target.line9 = null;
  }
}
