/*
 * Wires CommentActivity to its layout: bind finds the list, title and submit views by id, stores
 * them in the activity's fields and routes submit taps to commit; unbind nulls the same three
 * fields.
 */
package com.valrerel.chintmall.activity.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'commit'");
    target.txtSet = finder.castView(view, R.id.txtSet, "field 'txtSet'");
    // The debouncing listener ignores a second tap that arrives before the first one is handled,
    // so a quick double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.title = null;
    target.txtSet = null;
  }
}
