/*
 * Connects a CashActivity to its layout. bind finds each required view by id in source, casts it
 * into the matching field of target, and attaches debounced click listeners: num_plus and
 * num_minus taps go to onClick, and btn_buy taps go to btn_buy. unbind then sets the nine view
 * fields back to null. It does not remove the listeners it attached.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id here must exist in the layout. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtNickName, "field 'txtNickName'");
    target.txtNickName = finder.castView(view, R.id.txtNickName, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.txtMoney, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txtMoney, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.txtCash, "field 'txtCash'");
    target.txtCash = finder.castView(view, R.id.txtCash, "field 'txtCash'");
    view = finder.findRequiredView(source, R.id.num_box, "field 'numBox'");
    target.numBox = finder.castView(view, R.id.num_box, "field 'numBox'");
    view = finder.findRequiredView(source, R.id.txtMoneyLabel, "field 'txtMoneyLabel'");
    target.txtMoneyLabel = finder.castView(view, R.id.txtMoneyLabel, "field 'txtMoneyLabel'");
    view = finder.findRequiredView(source, R.id.txtPayMoney, "field 'txtPayMoney'");
    target.txtPayMoney = finder.castView(view, R.id.txtPayMoney, "field 'txtPayMoney'");
    // Both quantity buttons send their taps to the same method, and onClick tells them apart by
    // view id. DebouncingOnClickListener suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.num_plus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num_minus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener calls btn_buy with no view argument, which matches that method's signature.
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_buy();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.txtName = null;
    target.txtNickName = null;
    target.image = null;
    target.txtMoney = null;
    target.txtCash = null;
    target.numBox = null;
    target.txtMoneyLabel = null;
    target.txtPayMoney = null;
  }
}
