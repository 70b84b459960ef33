/*
 * Wires and releases the eight view fields of NOrderAdapter's row holder: six display views, the
 * btnCancel button and the viewButton container. bind requires each id to be present in the source
 * view and casts it to the field's declared type. A layout lacking an id therefore fails at bind
 * time. unbind nulls all eight fields so the holder no longer keeps the row's views.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class NOrderAdapter$ViewHolder$$ViewBinder<T extends NOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
    // viewButton is the container whose visibility getView toggles per order status, not the
    // button itself.
    view = finder.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    target.viewButton = finder.castView(view, R.id.viewButton, "field 'viewButton'");
  }

  @Override public void unbind(T target) {
    target.txtOrderNo = null;
    target.txtOrderState = null;
    target.imgPerson = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtPromiseTime = null;
    target.btnCancel = null;
    target.viewButton = null;
  }
}
