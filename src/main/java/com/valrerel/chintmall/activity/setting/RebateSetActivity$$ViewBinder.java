/*
 * Binds RebateSetActivity's three amount views, three discount views and its title by resource ID,
 * casting each to the field's type. Every lookup is required, so a missing ID makes bind fail.
 * unbind sets the same seven fields back to null, and no click listeners are attached.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class RebateSetActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.RebateSetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Amounts and discounts are looked up as numbered triples, 1 to 3, matching the three value
   * pairs the activity copies out of one Discount record.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBaseAmount1, "field 'txtBaseAmount1'");
    target.txtBaseAmount1 = finder.castView(view, R.id.txtBaseAmount1, "field 'txtBaseAmount1'");
    view = finder.findRequiredView(source, R.id.txtBaseAmount2, "field 'txtBaseAmount2'");
    target.txtBaseAmount2 = finder.castView(view, R.id.txtBaseAmount2, "field 'txtBaseAmount2'");
    view = finder.findRequiredView(source, R.id.txtBaseAmount3, "field 'txtBaseAmount3'");
    target.txtBaseAmount3 = finder.castView(view, R.id.txtBaseAmount3, "field 'txtBaseAmount3'");
    view = finder.findRequiredView(source, R.id.txtDiscount1, "field 'txtDiscount1'");
    target.txtDiscount1 = finder.castView(view, R.id.txtDiscount1, "field 'txtDiscount1'");
    view = finder.findRequiredView(source, R.id.txtDiscount2, "field 'txtDiscount2'");
    target.txtDiscount2 = finder.castView(view, R.id.txtDiscount2, "field 'txtDiscount2'");
    view = finder.findRequiredView(source, R.id.txtDiscount3, "field 'txtDiscount3'");
    target.txtDiscount3 = finder.castView(view, R.id.txtDiscount3, "field 'txtDiscount3'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears each field that bind set, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.txtBaseAmount1 = null;
    target.txtBaseAmount2 = null;
    target.txtBaseAmount3 = null;
    target.txtDiscount1 = null;
    target.txtDiscount2 = null;
    target.txtDiscount3 = null;
    target.title = null;
  }
}
