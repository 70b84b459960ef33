/*
 * Fills ShopFragment's six view fields from its layout and attaches click handlers to the two tab
 * views. bind looks up each id with findRequiredView, which fails if a view is absent, casts it to
 * the field's type, and for topll1 and topll2 sets a listener that calls the fragment method of
 * the same name. unbind nulls the six fields.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.EmptyLayout;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.<EmptyLayout>castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.<MaterialRefreshLayout>castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_tab, "field 'title_tab'");
    target.title_tab = finder.<LinearLayout>castView(view, R.id.title_tab, "field 'title_tab'");
    view = finder.findRequiredView(source, R.id.topll1, "method 'topll1'");
    // butterknife's debouncing listener passes a click on to doClick and ignores further clicks
    // until the main thread has come round again, so a quick double tap on a tab starts one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topll1();
      }
    });
    view = finder.findRequiredView(source, R.id.topll2, "method 'topll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topll2();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the topll1 and topll2
    // views.
    target.listView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
    target.titleView = null;
    target.back = null;
    target.title_tab = null;
  }
}
