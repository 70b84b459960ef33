/*
 * Binds AddAndEditAddrActiviy's title, area, name, phone, address and root view fields by id, and
 * wires the back, area and submit views to the activity's methods through debouncing click
 * listeners. unbind clears only the fields, not the listeners.
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class AddAndEditAddrActiviy$$ViewBinder<T extends AddAndEditAddrActiviy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtArea, "field 'txtArea' and method 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txtArea, "field 'txtArea'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after the previous
    // one, so a quick double tap opens the area picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txtArea();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tele, "field 'tele'");
    target.tele = finder.castView(view, R.id.tele, "field 'tele'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The back and submit views get only a listener and no field, which is why unbind leaves them
    // untouched.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // Debouncing here keeps a double tap on submit from calling commit twice in a row.
    view = finder.findRequiredView(source, R.id.loginBtn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.txtArea = null;
    target.name = null;
    target.tele = null;
    target.address = null;
    target.rootView = null;
  }
}
