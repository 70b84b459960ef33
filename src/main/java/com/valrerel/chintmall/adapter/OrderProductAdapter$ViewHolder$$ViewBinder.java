/*
 * Binds the five views of an order-product row to OrderProductAdapter.ViewHolder and releases them
 * again. Each description string quotes the holder's field name. Four of those names differ from
 * their resource IDs, so a binding error names the field rather than the ID.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class OrderProductAdapter$ViewHolder$$ViewBinder<T extends OrderProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups stop at the first missing or wrongly typed view, which throws with that field's
   * description. The fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imgCommodity, "field 'imgCommondity'");
    target.imgCommondity = (ImageView) finder.castView(view, R.id.imgCommodity, "field 'imgCommondity'");
    view = (View) finder.findRequiredView(source, R.id.txtProductName, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.txtProductName, "field 'productName'");
    view = (View) finder.findRequiredView(source, R.id.txtProductPrice, "field 'productPrice'");
    target.productPrice = (TextView) finder.castView(view, R.id.txtProductPrice, "field 'productPrice'");
    view = (View) finder.findRequiredView(source, R.id.txtProductNum, "field 'productNumber'");
    target.productNumber = (TextView) finder.castView(view, R.id.txtProductNum, "field 'productNumber'");
    view = (View) finder.findRequiredView(source, R.id.imgPromotionIcon, "field 'imgPromotionIcon'");
    target.imgPromotionIcon = (ImageView) finder.castView(view, R.id.imgPromotionIcon, "field 'imgPromotionIcon'");
  }

  /**
   * Clears exactly the five fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.imgCommondity = null;
    target.productName = null;
    target.productPrice = null;
    target.productNumber = null;
    target.imgPromotionIcon = null;
  }
}
