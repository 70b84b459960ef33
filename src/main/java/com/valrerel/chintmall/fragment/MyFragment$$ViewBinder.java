/*
 * Connects MyFragment's annotated fields and click handlers to the views of an inflated layout,
 * and later clears those fields again. bind looks up each id in source through the Finder, with
 * every lookup required, so an id missing from the layout fails the whole bind. It casts each view
 * to its field's type and stores it on target, and for clickable ids it sets a
 * DebouncingOnClickListener that forwards to the matching method of target. unbind nulls every
 * field that bind set but leaves the click listeners in place.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field or method that needed the view; it only
   * describes the failure when the id cannot be found or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four count labels are bound first; MyFragment later fills them with order counts and
    // hides any whose count is not above zero.
    view = finder.findRequiredView(source, R.id.numToPay, "field 'numToPay'");
    target.numToPay = finder.castView(view, R.id.numToPay, "field 'numToPay'");
    view = finder.findRequiredView(source, R.id.numTodeliver, "field 'numTodeliver'");
    target.numTodeliver = finder.castView(view, R.id.numTodeliver, "field 'numTodeliver'");
    view = finder.findRequiredView(source, R.id.numToReceive, "field 'numToReceive'");
    target.numToReceive = finder.castView(view, R.id.numToReceive, "field 'numToReceive'");
    view = finder.findRequiredView(source, R.id.numToComment, "field 'numToComment'");
    target.numToComment = finder.castView(view, R.id.numToComment, "field 'numToComment'");
    view = finder.findRequiredView(source, R.id.txtApplyLabel, "field 'txtApplyLabel'");
    target.txtApplyLabel = finder.castView(view, R.id.txtApplyLabel, "field 'txtApplyLabel'");
    // viewSellerApply is both a field and a click target, so one lookup serves both: the view is
    // cast for the field, then the same view gets the listener.
    view = finder.findRequiredView(source, R.id.viewSellerApply, "field 'viewSellerApply' and method 'viewSellerApply'");
    target.viewSellerApply = finder.castView(view, R.id.viewSellerApply, "field 'viewSellerApply'");
    // DebouncingOnClickListener ignores further clicks until the first one has been dispatched, so
    // a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewSellerApply();
      }
    });
    view = finder.findRequiredView(source, R.id.viewSellerCenter, "field 'viewSellerCenter' and method 'viewSellerCenter'");
    target.viewSellerCenter = finder.castView(view, R.id.viewSellerCenter, "field 'viewSellerCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewSellerCenter();
      }
    });
    // The divider views are stored without a cast because their fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line0 = view;
    view = finder.findRequiredView(source, R.id.line10, "field 'line10'");
    target.line10 = view;
    // A field need not share its id's name: R.id.title goes to titleView and R.id.back goes to
    // backView.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.imgPerson, "field 'imgPerson'");
    target.imgPerson = finder.castView(view, R.id.imgPerson, "field 'imgPerson'");
    view = finder.findRequiredView(source, R.id.txtUserName, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txtUserName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtJoinTime, "field 'txtJoinTime'");
    target.txtJoinTime = finder.castView(view, R.id.txtJoinTime, "field 'txtJoinTime'");
    view = finder.findRequiredView(source, R.id.txtRealName, "field 'txtRealName'");
    target.txtRealName = finder.castView(view, R.id.txtRealName, "field 'txtRealName'");
    view = finder.findRequiredView(source, R.id.txtOrder, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txtOrder, "field 'txtOrder'");
    // From here on the ids are looked up only to attach click handlers; no field keeps these
    // views, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.viewCashCoupon, "method 'viewCashCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewCashCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.viewPersonInfomation, "method 'viewPersonInfomation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewPersonInfomation();
      }
    });
    view = finder.findRequiredView(source, R.id.viewToPay, "method 'viewToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewToPay();
      }
    });
    view = finder.findRequiredView(source, R.id.viewTodeliver, "method 'viewTodeliver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewTodeliver();
      }
    });
    view = finder.findRequiredView(source, R.id.viewToReceive, "method 'viewToReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewToReceive();
      }
    });
    view = finder.findRequiredView(source, R.id.viewToComment, "method 'viewToComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewToComment();
      }
    });
    view = finder.findRequiredView(source, R.id.viewOrderList, "method 'viewOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewOrderList();
      }
    });
    view = finder.findRequiredView(source, R.id.viewNormalOrder, "method 'viewNormalOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewNormalOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.viewShopCar, "method 'viewShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewShopCar();
      }
    });
    view = finder.findRequiredView(source, R.id.viewSetting, "method 'viewSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewSetting();
      }
    });
  }

  /**
   * Clears all sixteen fields set in bind so the fragment stops holding the old view tree; reading
   * any of them before the next bind gives null.
   */
  @Override public void unbind(T target) {
    target.numToPay = null;
    target.numTodeliver = null;
    target.numToReceive = null;
    target.numToComment = null;
    target.txtApplyLabel = null;
    target.viewSellerApply = null;
    target.viewSellerCenter = null;
    target.line0 = null;
    target.line10 = null;
    target.titleView = null;
    target.backView = null;
    target.imgPerson = null;
    target.txtUserName = null;
    target.txtJoinTime = null;
    target.txtRealName = null;
    target.txtOrder = null;
  }
}
