/*
 * Binds the picture tile's two image views, imgSelect and imgDel, to PictureAdapter.ViewHolder. It
 * throws with the quoted field name if the tile lacks either ID or holds another view type. unbind
 * nulls both fields so the holder drops the tile's views.
 */
package com.valrerel.chintmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valrerel.chintmall.R;

public class PictureAdapter$ViewHolder$$ViewBinder<T extends PictureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imgSelect, "field 'imgSelect'");
    target.imgSelect = (ImageView) finder.castView(view, R.id.imgSelect, "field 'imgSelect'");
    view = (View) finder.findRequiredView(source, R.id.imgDel, "field 'imgDel'");
    target.imgDel = (ImageView) finder.castView(view, R.id.imgDel, "field 'imgDel'");
  }

  @Override public void unbind(T target) {
    target.imgSelect = null;
    target.imgDel = null;
  }
}
