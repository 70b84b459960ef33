/*
 * Connects a ShopAdapter.ViewHolder to the five views of an inflated shop row and later
 * disconnects it. bind locates each id in source as a required view, casts it to the matching
 * field type and assigns it, so a layout that lacks any of these ids fails with the quoted field
 * name. unbind sets the same five fields back to null.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgCommodity, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.imgCommodity, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'txtProductName'");
    target.txtProductName = finder.castView(view, R.id.txtProductName, "field 'txtProductName'");
    view = finder.findRequiredView(source, R.id.txtSubTitle, "field 'txtSubTitle'");
    target.txtSubTitle = finder.castView(view, R.id.txtSubTitle, "field 'txtSubTitle'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    // txtPhone is the one id here that the product row holders do not use.
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
  }

  @Override public void unbind(T target) {
    target.imgCommodity = null;
    target.txtProductName = null;
    target.txtSubTitle = null;
    target.txtPrice = null;
    target.txtPhone = null;
  }
}
