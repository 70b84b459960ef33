/*
 * Binds the seven views of one address list row into an AddressAdapter.ViewHolder by resource id.
 * Each view is required, so a row layout missing any of these ids makes bind throw. castView
 * checks that each found view matches the field's declared type. unbind sets all seven fields back
 * to null.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

/**
 * The bound on AddressAdapter.ViewHolder gives direct access to the holder's package-private
 * fields, which are filled when the holder's constructor calls ButterKnife.bind.
 */
public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.imgEdit, "field 'imgEdit'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.itemCbox, "field 'itemCbox'");
    target.itemCbox = finder.castView(view, R.id.itemCbox, "field 'itemCbox'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
    target.viewAddress = finder.castView(view, R.id.viewAddress, "field 'viewAddress'");
  }

  /**
   * This clears every field that bind set; no listeners are attached here.
   */
  @Override public void unbind(T target) {
    target.imgEdit = null;
    target.imgDelete = null;
    target.itemCbox = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.viewAddress = null;
  }
}
