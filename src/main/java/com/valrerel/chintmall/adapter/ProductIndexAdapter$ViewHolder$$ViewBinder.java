/*
 * Copies view references out of an inflated product row into a ProductIndexAdapter.ViewHolder and
 * clears them again. bind looks up five required views by id in source, casts each one to the type
 * of the holder field and assigns it. unbind nulls the same five fields so the holder no longer
 * references the row's views.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ProductIndexAdapter$ViewHolder$$ViewBinder<T extends ProductIndexAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the row has no view with this id,
    // so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'productName'");
    target.productName = finder.castView(view, R.id.txtProductName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imgCommodity, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.txtPrice, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.txtPromotionPrice, "field 'txtPromotionPrice'");
    target.txtPromotionPrice = finder.castView(view, R.id.txtPromotionPrice, "field 'txtPromotionPrice'");
    view = finder.findRequiredView(source, R.id.txtSubTitle, "field 'txtSubTitle'");
    target.txtSubTitle = finder.castView(view, R.id.txtSubTitle, "field 'txtSubTitle'");
  }

  @Override public void unbind(T target) {
    target.productName = null;
    target.imageView = null;
    target.productPrice = null;
    target.txtPromotionPrice = null;
    target.txtSubTitle = null;
  }
}
