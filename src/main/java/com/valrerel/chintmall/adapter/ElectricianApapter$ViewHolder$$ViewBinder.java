/*
 * Binds the seven widgets of ElectricianApapter's ViewHolder to views in a row and clears them on
 * unbind. Two fields sit on ids with other names: orders is the view with id txtSubTitle and
 * comments is the view with id txtPrice, matching the holder's @Bind annotations. Renaming either
 * a field or an id means changing both places.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import com.valrerel.chintmall.R;

public class ElectricianApapter$ViewHolder$$ViewBinder<T extends com.valrerel.chintmall.adapter.ElectricianApapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id is required and cast to its field's type. A missing id or a wrong view class throws,
   * with the quoted field name in the message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.imgCommodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtSubTitle, "field 'orders'");
    target.orders = finder.castView(view, R.id.txtSubTitle, "field 'orders'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'comments'");
    target.comments = finder.castView(view, R.id.txtPrice, "field 'comments'");
    view = finder.findRequiredView(source, R.id.btnplaceOrder, "field 'btnplaceOrder'");
    target.btnplaceOrder = finder.castView(view, R.id.btnplaceOrder, "field 'btnplaceOrder'");
    view = finder.findRequiredView(source, R.id.viewElectricDetail, "field 'viewElectricDetail'");
    target.viewElectricDetail = finder.castView(view, R.id.viewElectricDetail, "field 'viewElectricDetail'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
  }

  /**
   * Nulls all seven references that bind set.
   */
  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.txtName = null;
    target.orders = null;
    target.comments = null;
    target.btnplaceOrder = null;
    target.viewElectricDetail = null;
    target.ratingbar = null;
  }
}
