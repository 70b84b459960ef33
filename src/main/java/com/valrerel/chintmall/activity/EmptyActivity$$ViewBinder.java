/*
 * Binds EmptyActivity's title TextView from the inflated layout into its titleView field, and
 * clears that field again on unbind.
 */
package com.valrerel.chintmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class EmptyActivity$$ViewBinder<T extends EmptyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no R.id.title view; the quoted field name only
    // labels that error.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
