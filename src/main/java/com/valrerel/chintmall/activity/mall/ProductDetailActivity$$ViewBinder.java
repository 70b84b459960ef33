/*
 * Links the product detail screen's view fields and click handlers to the views of its layout,
 * looked up by id. bind runs once per screen: for each id it finds the view in source, casts it to
 * the field's type and stores it on the target, and for clickable ids also attaches a listener
 * that calls the matching target method. unbind clears only the stored fields. The screen's
 * onCreate calls bind right after setContentView, so the fields are set before any other code
 * there reads them.
 */
package com.valrerel.chintmall.activity.mall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class ProductDetailActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.mall.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent from
    // source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'viewPager'");
    // castView checks that the found view fits the field's declared type, here ViewPager, before
    // it is assigned.
    target.viewPager = finder.castView(view, R.id.banner_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtSaleAmount, "field 'txtSaleAmount'");
    target.txtSaleAmount = finder.castView(view, R.id.txtSaleAmount, "field 'txtSaleAmount'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'txtAddCart' and method 'addCart'");
    target.txtAddCart = finder.castView(view, R.id.btn_add_cart, "field 'txtAddCart'");
    ((View) view).setOnClickListener(
      new  DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addCart();
        }
      });
    // The share id feeds the field named right and routes taps to jumpToCart.
    view = finder.findRequiredView(source, R.id.share, "field 'right' and method 'jumpToCart'");
    target.right = finder.castView(view, R.id.share, "field 'right'");
    ((View) view).setOnClickListener(
      new  DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.jumpToCart();
        }
      });
    view = finder.findRequiredView(source, R.id.select_size_layout, "field 'selectSizeFragmentLayout'");
    target.selectSizeFragmentLayout = finder.castView(view, R.id.select_size_layout, "field 'selectSizeFragmentLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.txtLoadMore, "field 'txtLoadMore' and method 'txtLoadMore'");
    target.txtLoadMore = finder.castView(view, R.id.txtLoadMore, "field 'txtLoadMore'");
    ((View) view).setOnClickListener(
      new  DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.txtLoadMore();
        }
      });
    view = finder.findRequiredView(source, R.id.txtCommentNumber, "field 'txtCommentNumber'");
    target.txtCommentNumber = finder.castView(view, R.id.txtCommentNumber, "field 'txtCommentNumber'");
    view = finder.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    target.viewComment = finder.castView(view, R.id.viewComment, "field 'viewComment'");
    view = finder.findRequiredView(source, R.id.imgDesc, "field 'imgDesc'");
    target.imgDesc = finder.castView(view, R.id.imgDesc, "field 'imgDesc'");
    // viewGoCar and btn_buy get listeners only and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.viewGoCar, "method 'viewGoCar'");
    ((View) view).setOnClickListener(
      new  DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewGoCar();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'buyNow'");
    ((View) view).setOnClickListener(
      new  DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyNow();
        }
      });
  }

  /**
   * Sets each of the twelve view fields back to null; the click listeners attached in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtSaleAmount = null;
    target.txtAddCart = null;
    target.right = null;
    target.selectSizeFragmentLayout = null;
    target.titleView = null;
    target.txtLoadMore = null;
    target.txtCommentNumber = null;
    target.viewComment = null;
    target.imgDesc = null;
  }
}
