/*
 * Binds RecordActivity's tab layout, pager and title view by resource ID. The pager's ID is
 * trade_pager while its field is productPager, and the title ID fills titleView. Every lookup is
 * required, and unbind nulls all three fields.
 */
package com.valrerel.chintmall.activity.setting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class RecordActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.setting.RecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.trade_pager, "field 'productPager'");
    target.productPager = finder.castView(view, R.id.trade_pager, "field 'productPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  /**
   * No listeners were attached, so clearing the three fields is all unbind does.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.productPager = null;
    target.titleView = null;
  }
}
