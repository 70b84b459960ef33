/*
 * Wires and releases the five view fields of MyWithdrawAdapter's row holder. bind requires each id
 * to exist in the source view and casts it into its field, with the id image landing in imageView.
 * unbind nulls the same five fields.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class MyWithdrawAdapter$ViewHoler$$ViewBinder<T extends MyWithdrawAdapter.ViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txtTeleNo, "field 'txtTeleNo'");
    target.txtTeleNo = finder.castView(view, R.id.txtTeleNo, "field 'txtTeleNo'");
    // The layout id and the field name differ here, so the error text names the field imageView
    // rather than the id.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txtSerial, "field 'txtSerial'");
    target.txtSerial = finder.castView(view, R.id.txtSerial, "field 'txtSerial'");
  }

  @Override public void unbind(T target) {
    target.txtAmount = null;
    target.txtTime = null;
    target.txtTeleNo = null;
    target.imageView = null;
    target.txtSerial = null;
  }
}
