/*
 * Binds the promotion header text views, the empty layout, the product list and the refresh layout
 * of a ProductPromotionFragment by resource id, and nulls all seven fields on unbind. Each lookup
 * is required, so a layout missing any of these ids makes bind fail with the quoted field name.
 * The cast then assigns the found view to the field's declared type.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class ProductPromotionFragment$$ViewBinder<T extends ProductPromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.promotion_discount, "field 'promotionDiscount'");
    target.promotionDiscount = finder.castView(view, R.id.promotion_discount, "field 'promotionDiscount'");
    view = finder.findRequiredView(source, R.id.promotion_status, "field 'promotionStatus'");
    target.promotionStatus = finder.castView(view, R.id.promotion_status, "field 'promotionStatus'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    // R.id.list_view is cast into a field typed NoScrollListview, so the view at that id must be
    // of that type.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.list_view, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.startTime = null;
    target.endTime = null;
    target.promotionDiscount = null;
    target.promotionStatus = null;
    target.emptyLayout = null;
    target.listview = null;
    target.materialRefreshLayout = null;
  }
}
