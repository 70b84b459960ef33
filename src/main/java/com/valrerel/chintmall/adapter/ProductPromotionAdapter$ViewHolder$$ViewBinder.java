/*
 * Assigns four views of an inflated row to a ProductPromotionAdapter.ViewHolder and clears them
 * again. bind finds each required id in source, casts it to its field's type and stores it, and a
 * missing id makes findRequiredView fail with the quoted field description. unbind nulls all four
 * fields.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ProductPromotionAdapter$ViewHolder$$ViewBinder<T extends ProductPromotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'productName'");
    target.productName = finder.castView(view, R.id.txtProductName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imgCommodity, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.txtPrice, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.txtPromotionPrice, "field 'txtPromotionPrice'");
    target.txtPromotionPrice = finder.castView(view, R.id.txtPromotionPrice, "field 'txtPromotionPrice'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row; the views themselves are
   * left unchanged.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.imageView = null;
    target.productPrice = null;
    target.txtPromotionPrice = null;
  }
}
