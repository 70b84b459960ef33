/*
 * Fills the ten view fields of CartItemAdapter.ViewHolder from a row view and clears them again.
 * ButterKnife finds this binder by its class name when the holder's constructor calls
 * ButterKnife.bind. bind looks up each view by resource id in the source and casts it to the
 * field's declared type. unbind sets the same ten fields back to null.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class CartItemAdapter$ViewHolder$$ViewBinder<T extends CartItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the layout has no
   * view with that id, so a layout missing any of these ten ids cannot be bound. castView then
   * fails if the found view is not the field's declared widget type, for example if num_box is not
   * an EditText.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.imgCommodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.itemCbox, "field 'itemCbox'");
    target.itemCbox = finder.castView(view, R.id.itemCbox, "field 'itemCbox'");
    view = finder.findRequiredView(source, R.id.order_commodity_item_jdprice, "field 'order_commodity_item_jdprice'");
    target.order_commodity_item_jdprice = finder.castView(view, R.id.order_commodity_item_jdprice, "field 'order_commodity_item_jdprice'");
    view = finder.findRequiredView(source, R.id.order_commodity_item_name, "field 'order_commodity_item_name'");
    target.order_commodity_item_name = finder.castView(view, R.id.order_commodity_item_name, "field 'order_commodity_item_name'");
    view = finder.findRequiredView(source, R.id.order_commodity_item_num, "field 'order_commodity_item_num'");
    target.order_commodity_item_num = finder.castView(view, R.id.order_commodity_item_num, "field 'order_commodity_item_num'");
    view = finder.findRequiredView(source, R.id.num_box, "field 'num_box'");
    target.num_box = finder.castView(view, R.id.num_box, "field 'num_box'");
    view = finder.findRequiredView(source, R.id.num_plus, "field 'num_plus'");
    target.num_plus = finder.castView(view, R.id.num_plus, "field 'num_plus'");
    view = finder.findRequiredView(source, R.id.num_minus, "field 'num_minus'");
    target.num_minus = finder.castView(view, R.id.num_minus, "field 'num_minus'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.viewShopCar, "field 'viewShopCar'");
    target.viewShopCar = finder.castView(view, R.id.viewShopCar, "field 'viewShopCar'");
  }

  /**
   * Only the view references are cleared. Listeners set on those views and the holder's numWatcher
   * stay as they are.
   */
  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.itemCbox = null;
    target.order_commodity_item_jdprice = null;
    target.order_commodity_item_name = null;
    target.order_commodity_item_num = null;
    target.num_box = null;
    target.num_plus = null;
    target.num_minus = null;
    target.imgDelete = null;
    target.viewShopCar = null;
  }
}
