/*
 * Wires SellerInfoActivity's five annotated views to the inflated layout and sends clicks on
 * txtSet to update(); unbind nulls the same five fields so the activity stops holding those views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class SellerInfoActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.SellerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, so the layout must contain all five of these ids or
    // binding stops here.
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // txtSet is both stored and clickable, so this one lookup serves the field cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'update'");
    target.txtSet = finder.castView(view, R.id.txtSet, "field 'txtSet'");
    // The listener captures the final target, so each click calls update() on the same activity
    // whose fields were bound above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.update();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtPhone = null;
    target.txtDescription = null;
    target.title = null;
    target.txtSet = null;
  }
}
