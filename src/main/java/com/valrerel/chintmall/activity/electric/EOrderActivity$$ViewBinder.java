/*
 * Binds EOrderActivity's title field to its required view and clears the field again on unbind.
 */
package com.valrerel.chintmall.activity.electric;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class EOrderActivity$$ViewBinder<T extends EOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
