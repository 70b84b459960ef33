/*
 * Binds the nine widgets of EOrderAdapter's ViewHolder, including the btnCancel button and the
 * viewButton container, to views found by id in an order row, and clears them on unbind. The
 * ViewHolder constructor's ButterKnife.bind(this, view) reaches bind with the row as source.
 * Because of that, bind and unbind must list the same fields.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import com.valrerel.chintmall.R;

public class EOrderAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.chintmall.adapter.EOrderAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every id is required. A missing id, or a view whose class doesn't match the field type, makes
   * findRequiredView or castView throw with the quoted field name, so edits to
   * list_electrician_order_item must keep these ids and types.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtOrderNo, "field 'txtOrderNo'");
    target.txtOrderNo = finder.castView(view, R.id.txtOrderNo, "field 'txtOrderNo'");
    view = finder.findRequiredView(source, R.id.txtOrderState, "field 'txtOrderState'");
    target.txtOrderState = finder.castView(view, R.id.txtOrderState, "field 'txtOrderState'");
    view = finder.findRequiredView(source, R.id.imgPerson, "field 'imgPerson'");
    target.imgPerson = finder.castView(view, R.id.imgPerson, "field 'imgPerson'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtPromiseTime, "field 'txtPromiseTime'");
    target.txtPromiseTime = finder.castView(view, R.id.txtPromiseTime, "field 'txtPromiseTime'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    target.viewButton = finder.castView(view, R.id.viewButton, "field 'viewButton'");
  }

  /**
   * Drops every reference set in bind, so the holder no longer points into the row.
   */
  @Override public void unbind(T target) {
    target.txtOrderNo = null;
    target.txtOrderState = null;
    target.imgPerson = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtPromiseTime = null;
    target.btnCancel = null;
    target.txtAddress = null;
    target.viewButton = null;
  }
}
