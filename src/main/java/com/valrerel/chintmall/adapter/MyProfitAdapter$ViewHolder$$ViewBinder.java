/*
 * Wires and releases the four TextView fields of MyProfitAdapter's row holder. bind looks up each
 * id in the source view, failing if any is absent, and casts it into the field of the same name.
 * unbind nulls all four fields so the holder stops referencing the row's views.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class MyProfitAdapter$ViewHolder$$ViewBinder<T extends MyProfitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when this id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.txtMoney, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txtMoney, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.txtOrderNO, "field 'txtOrderNO'");
    target.txtOrderNO = finder.castView(view, R.id.txtOrderNO, "field 'txtOrderNO'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txtRemark, "field 'txtRemark'");
    target.txtRemark = finder.castView(view, R.id.txtRemark, "field 'txtRemark'");
  }

  @Override public void unbind(T target) {
    target.txtMoney = null;
    target.txtOrderNO = null;
    target.txtTime = null;
    target.txtRemark = null;
  }
}
