/*
 * Binds MainActivity's five bottom tab buttons and its pager. Each button gets a debounced click
 * listener that calls the activity method switching to one page. The same five buttons are also
 * collected into tabViews so the page-change listener can highlight one of them. bind must run
 * after setContentView, and unbind only nulls the fields.
 */
package com.valrerel.chintmall.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.ViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager is cast to the project's own ViewPager widget, so the layout's R.id.content view
    // must be of that type.
    view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    // DebouncingOnClickListener passes only the first of a burst of quick clicks to target.
    view = finder.findRequiredView(source, R.id.main, "method 'mainPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mainPage();
      }
    });
    view = finder.findRequiredView(source, R.id.product, "method 'product'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.product();
      }
    });
    view = finder.findRequiredView(source, R.id.category, "method 'category'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.category();
      }
    });
    view = finder.findRequiredView(source, R.id.find, "method 'find'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.find();
      }
    });
    view = finder.findRequiredView(source, R.id.manage, "method 'managment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.managment();
      }
    });
    // The list order main, product, category, find, manage must match the pager page order 0 to 4,
    // because MainActivity uses a page index to pick a button from this list.
    target.tabViews = ButterKnife.Finder.listOf(finder.<ImageButton>findRequiredView(source, R.id.main, "field 'tabViews'"), finder.<ImageButton>findRequiredView(source, R.id.product, "field 'tabViews'"), finder.<ImageButton>findRequiredView(source, R.id.category, "field 'tabViews'"), finder.<ImageButton>findRequiredView(source, R.id.find, "field 'tabViews'"), finder.<ImageButton>findRequiredView(source, R.id.manage, "field 'tabViews'"));
  }

  /**
   * The click listeners set in bind stay on the views; only the two field references are cleared.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabViews = null;
  }
}
