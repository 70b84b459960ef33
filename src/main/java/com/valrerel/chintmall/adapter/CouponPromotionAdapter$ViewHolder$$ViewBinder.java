/*
 * Binds the four promotion-row views of CouponPromotionAdapter.ViewHolder by resource id, failing
 * if an id is missing. unbind sets the same four fields back to null.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class CouponPromotionAdapter$ViewHolder$$ViewBinder<T extends CouponPromotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txTreduce, "field 'txTreduce'");
    target.txTreduce = finder.castView(view, R.id.txTreduce, "field 'txTreduce'");
    view = finder.findRequiredView(source, R.id.txtFull, "field 'txtFull'");
    target.txtFull = finder.castView(view, R.id.txtFull, "field 'txtFull'");
    // The field productName maps to the id txtProductName. The quoted description names the field
    // in any binding error.
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'productName'");
    target.productName = finder.castView(view, R.id.txtProductName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.txTreduce = null;
    target.txtFull = null;
    target.productName = null;
    target.button = null;
  }
}
