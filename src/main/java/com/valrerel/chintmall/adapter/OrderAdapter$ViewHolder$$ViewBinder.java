/*
 * Binds the nine view fields of OrderAdapter.ViewHolder to children of an order row, and clears
 * them again. ButterKnife.bind in the holder's constructor reaches bind here. unbind is the
 * reverse step and takes the same target whose fields bind filled.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found in source by its resource ID and then cast to the field's type.
   * findRequiredView throws with the quoted field description when the row lacks the ID, and
   * castView throws when the view has another type. A layout change therefore breaks binding at
   * once instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtOrderTime, "field 'txtOrderTime'");
    target.txtOrderTime = (TextView) finder.castView(view, R.id.txtOrderTime, "field 'txtOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = (TextView) finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = (View) finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'");
    target.btnPay = (Button) finder.castView(view, R.id.btnPay, "field 'btnPay'");
    view = (View) finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = (Button) finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = (View) finder.findRequiredView(source, R.id.txtTotalNumLabel, "field 'txtTotalNumLabel'");
    target.txtTotalNumLabel = (TextView) finder.castView(view, R.id.txtTotalNumLabel, "field 'txtTotalNumLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtTotalPriceLabel, "field 'txtTotalPriceLabel'");
    target.txtTotalPriceLabel = (TextView) finder.castView(view, R.id.txtTotalPriceLabel, "field 'txtTotalPriceLabel'");
    // viewButtons is declared as a plain View, so it gets no cast and accepts any view type with
    // this ID.
    view = (View) finder.findRequiredView(source, R.id.viewButtons, "field 'viewButtons'");
    target.viewButtons = view;
    view = (View) finder.findRequiredView(source, R.id.listProduct, "field 'listProduct'");
    target.listProduct = (ListView) finder.castView(view, R.id.listProduct, "field 'listProduct'");
    view = (View) finder.findRequiredView(source, R.id.viewOrderDetail, "field 'viewOrderDetail'");
    target.viewOrderDetail = (LinearLayout) finder.castView(view, R.id.viewOrderDetail, "field 'viewOrderDetail'");
  }

  /**
   * Nulls every field that bind sets, so the holder no longer references the row's views. This
   * method and bind must list the same fields.
   */
  @Override public void unbind(T target) {
    target.txtOrderTime = null;
    target.txtStatus = null;
    target.btnPay = null;
    target.btnCancel = null;
    target.txtTotalNumLabel = null;
    target.txtTotalPriceLabel = null;
    target.viewButtons = null;
    target.listProduct = null;
    target.viewOrderDetail = null;
  }
}
