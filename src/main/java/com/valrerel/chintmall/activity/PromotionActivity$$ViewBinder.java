/*
 * Binds PromotionActivity's banner pager, tab layout, promotion pager, title and image views, and
 * sets a debounced click listener on three promotion type buttons. Each button calls the activity
 * method that switches the promotion pager to one page. unbind nulls only the five view fields.
 */
package com.valrerel.chintmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class PromotionActivity$$ViewBinder<T extends PromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This pager and the one at R.id.trade_pager are cast to the support-library ViewPager, which
    // the activity's TabLayout needs for setupWithViewPager.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'adsViewPager'");
    target.adsViewPager = finder.castView(view, R.id.view_pager, "field 'adsViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.trade_pager, "field 'productPager'");
    target.productPager = finder.castView(view, R.id.trade_pager, "field 'productPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // Each of the three buttons maps to one fixed page of productPager: promotion_type to 0,
    // promotion_type_one to 1 and promotion_type_two to 2.
    view = finder.findRequiredView(source, R.id.promotion_type, "method 'promotion_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.promotion_type();
      }
    });
    // The method name in the quoted text appears only in the error thrown when
    // R.id.promotion_type_one is absent.
    view = finder.findRequiredView(source, R.id.promotion_type_one, "method 'promotionTypeOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.promotionTypeOne();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_type_two, "method 'promotionTypeTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.promotionTypeTwo();
      }
    });
  }

  /**
   * The three button listeners stay attached; only the fields holding views are cleared.
   */
  @Override public void unbind(T target) {
    target.adsViewPager = null;
    target.tabLayout = null;
    target.productPager = null;
    target.titleView = null;
    target.image = null;
  }
}
