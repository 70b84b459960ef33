/*
 * Binds the QR image, title, share button and linearLayout into ShareFriendActivity and routes
 * share clicks to share(); unbind nulls all four stored views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ShareFriendActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.ShareFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode'");
    target.imgQRCode = finder.castView(view, R.id.imgQRCode, "field 'imgQRCode'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // share is both a stored field and the click source, so the same looked-up view receives the
    // listener.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.share();
      }
    });
    // linearLayout is stored only; share() passes it to chooseSharePlateFrom as the anchor for the
    // platform chooser.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.imgQRCode = null;
    target.title = null;
    target.share = null;
    target.linearLayout = null;
  }
}
