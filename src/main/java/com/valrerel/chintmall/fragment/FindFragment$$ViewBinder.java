/*
 * Connects FindFragment's eleven views to its fields and links three of them to click methods:
 * topll1, topll2 and topll3 call top1, top2 and top3. Each view is looked up by id in the source,
 * is required to be present and is cast to the field's type. unbind sets every field assigned here
 * back to null.
 */
package com.valrerel.chintmall.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class FindFragment$$ViewBinder<T extends com.valrerel.chintmall.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refresh, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.topll1, "field 'topll1' and method 'top1'");
    target.topll1 = finder.castView(view, R.id.topll1, "field 'topll1'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap does not run top1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.top1();
      }
    });
    // The same view variable is reused for each lookup, so each listener is attached to the view
    // just found, here topll2.
    view = finder.findRequiredView(source, R.id.topll2, "field 'topll2' and method 'top2'");
    target.topll2 = finder.castView(view, R.id.topll2, "field 'topll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.top2();
      }
    });
    view = finder.findRequiredView(source, R.id.topll3, "field 'topll3' and method 'top3'");
    target.topll3 = finder.castView(view, R.id.topll3, "field 'topll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.top3();
      }
    });
    // The three header text views are bound without listeners; the fragment recolours them
    // together with their layouts.
    view = finder.findRequiredView(source, R.id.toptv1, "field 'toptv1'");
    target.toptv1 = finder.castView(view, R.id.toptv1, "field 'toptv1'");
    view = finder.findRequiredView(source, R.id.toptv2, "field 'toptv2'");
    target.toptv2 = finder.castView(view, R.id.toptv2, "field 'toptv2'");
    view = finder.findRequiredView(source, R.id.toptv3, "field 'toptv3'");
    target.toptv3 = finder.castView(view, R.id.toptv3, "field 'toptv3'");
  }

  /**
   * Listeners already attached in bind stay on their views; only the fragment's references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.materialRefreshLayout = null;
    target.emptyLayout = null;
    target.titleView = null;
    target.back = null;
    target.topll1 = null;
    target.topll2 = null;
    target.topll3 = null;
    target.toptv1 = null;
    target.toptv2 = null;
    target.toptv3 = null;
  }
}
