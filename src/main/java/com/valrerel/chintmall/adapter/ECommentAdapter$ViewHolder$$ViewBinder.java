/*
 * Binds the ten row widgets of ECommentAdapter's ViewHolder to views found by id in a comment row,
 * and clears them again. ButterKnife.bind(this, view) in the ViewHolder constructor reaches this
 * bind with the row view as source. unbind is the matching teardown, so both methods must cover
 * the same fields.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;

import com.valrerel.chintmall.R;

public class ECommentAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.chintmall.adapter.ECommentAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each step looks the id up in source and then casts the view to the field's declared type.
   * findRequiredView throws when the id is absent from the inflated layout, and castView throws on
   * a type mismatch, with the quoted field name in the message. A layout that drops or retypes one
   * of these ids therefore fails at bind time rather than at first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgPerson, "field 'imgPerson'");
    target.imgPerson = finder.castView(view, R.id.imgPerson, "field 'imgPerson'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txtComment, "field 'txtComment'");
    target.txtComment = finder.castView(view, R.id.txtComment, "field 'txtComment'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.imgComment1, "field 'imgComment1'");
    target.imgComment1 = finder.castView(view, R.id.imgComment1, "field 'imgComment1'");
    view = finder.findRequiredView(source, R.id.imgComment2, "field 'imgComment2'");
    target.imgComment2 = finder.castView(view, R.id.imgComment2, "field 'imgComment2'");
    view = finder.findRequiredView(source, R.id.imgComment3, "field 'imgComment3'");
    target.imgComment3 = finder.castView(view, R.id.imgComment3, "field 'imgComment3'");
    view = finder.findRequiredView(source, R.id.imgComment4, "field 'imgComment4'");
    target.imgComment4 = finder.castView(view, R.id.imgComment4, "field 'imgComment4'");
    view = finder.findRequiredView(source, R.id.imgComment5, "field 'imgComment5'");
    target.imgComment5 = finder.castView(view, R.id.imgComment5, "field 'imgComment5'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgPerson = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtComment = null;
    target.ratingBar = null;
    target.imgComment1 = null;
    target.imgComment2 = null;
    target.imgComment3 = null;
    target.imgComment4 = null;
    target.imgComment5 = null;
  }
}
