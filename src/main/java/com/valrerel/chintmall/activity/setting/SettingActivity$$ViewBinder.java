/*
 * Maps each clickable id to its SettingActivity handler: a_f_aboutus to setAddr, clearCache to
 * viewClear, check_update to checkForUpdate and logoutBtn to logoutBtn. Each mapping goes through
 * a debounced listener.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

/**
 * Binds the title into title and attaches handlers to four required views; a layout missing any
 * of these ids fails when binding.
 */
public class SettingActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The local view is reused for every lookup; each listener captures target rather than view,
    // so reassigning view does not change which handler runs.
    view = finder.findRequiredView(source, R.id.a_f_aboutus, "method 'setAddr'");
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setAddr();
      }
    });
    view = finder.findRequiredView(source, R.id.clearCache, "method 'viewClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.viewClear();
      }
    });
    view = finder.findRequiredView(source, R.id.check_update, "method 'checkForUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.checkForUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.logoutBtn, "method 'logoutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.logoutBtn();
      }
    });
  }

  /**
   * Only title is cleared because it is the only stored view.
   */
  @Override public void unbind(T target) {
    target.title = null;
  }
}
