/*
 * Binds DiscountActivity's two edit fields, its title and txtSet by id from source, casting each
 * view to its field type. A tap on txtSet calls setDiscount through a debounced listener. unbind
 * sets the same four fields back to null.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTake, "field 'editTake'");
    target.editTake = finder.castView(view, R.id.editTake, "field 'editTake'");
    view = finder.findRequiredView(source, R.id.editOut, "field 'editOut'");
    target.editOut = finder.castView(view, R.id.editOut, "field 'editOut'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // findRequiredView throws if R.id.txtSet is missing, so the settings button must be in the
    // layout.
    view = finder.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'setDiscount'");
    target.txtSet = finder.castView(view, R.id.txtSet, "field 'txtSet'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the first is handled, so
    // one quick double press sends setDiscountOut only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setDiscount();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editTake = null;
    target.editOut = null;
    target.title = null;
    target.txtSet = null;
  }
}
