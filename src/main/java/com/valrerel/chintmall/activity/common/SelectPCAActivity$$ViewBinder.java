/*
 * Binds the region-selection layout to SelectPCAActivity. The viewRegister view becomes rootView,
 * and txtArea and registBtn become fields that also trigger their namesake methods. The back view
 * only gets a click listener that calls back().
 */
package com.valrerel.chintmall.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class SelectPCAActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.common.SelectPCAActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name rootView differs from the layout id viewRegister. The activity uses it as the
    // anchor for its popup.
    view = finder.findRequiredView(source, R.id.viewRegister, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.viewRegister, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.txtArea, "field 'txtArea' and method 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txtArea, "field 'txtArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.txtArea(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.registBtn, "field 'registBtn' and method 'registBtn'");
    target.registBtn = finder.castView(view, R.id.registBtn, "field 'registBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.registBtn(
          );
        }
      });
    // back is bound as a method only, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the three fields set in bind. The click listeners stay attached.
    target.rootView = null;
    target.txtArea = null;
    target.registBtn = null;
  }
}
