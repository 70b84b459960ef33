/*
 * Looks up each of the five views the comment screen needs in the given source by id, casts it to
 * the field's type and stores it on the activity. The submit text view also gets a debounced click
 * listener that calls the activity's commit. unbind clears the same five fields.
 */
package com.valrerel.chintmall.activity.electric;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;
import com.valrerel.common.widgets.gridview.NoScrollGridView;

public class NOrderComment$$ViewBinder<T extends com.valrerel.chintmall.activity.electric.NOrderComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the layout lacks this id, so a
    // renamed id breaks binding as soon as the screen opens instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'commit'");
    target.txtSet = finder.castView(view, R.id.txtSet, "field 'txtSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.gridView_picture, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView_picture, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.txtComment, "field 'txtComment'");
    target.txtComment = finder.castView(view, R.id.txtComment, "field 'txtComment'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.txtSet = null;
    target.gridView = null;
    target.ratingbar = null;
    target.txtComment = null;
  }
}
