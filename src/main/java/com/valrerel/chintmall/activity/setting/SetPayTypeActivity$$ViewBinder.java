/*
 * Binds title, txtName and txtCard into SetPayTypeActivity and makes a click on payBtn call
 * commit(). payBtn itself is not kept in a field, so unbind clears only the three stored views.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class SetPayTypeActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.SetPayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtCard, "field 'txtCard'");
    target.txtCard = finder.castView(view, R.id.txtCard, "field 'txtCard'");
    // payBtn is still looked up as required even though no field holds it; a layout without it
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.payBtn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.txtName = null;
    target.txtCard = null;
  }
}
