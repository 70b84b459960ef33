/*
 * Wires the seller application screen's views into an ApplySellerActivity. bind looks up each
 * required view by resource id in the given source, casts it into the matching field on the
 * target, and attaches click listeners that forward to the activity's handler methods. unbind
 * undoes only the field half by setting each bound field back to null. bind must run before the
 * activity reads any of these fields, which onCreate arranges through ButterKnife.bind(this).
 */
package com.valrerel.chintmall.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

/**
 * The type bound on T lets one binder serve ApplySellerActivity or any subclass, since it only
 * touches fields and methods declared there.
 */
public class ApplySellerActivity$$ViewBinder<T extends ApplySellerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description in its message when the id is absent from
        // the layout, so a missing view fails at bind time instead of leaving a null field for
        // later code.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tele, "field 'tele'");
        target.tele = finder.castView(view, R.id.tele, "field 'tele'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.brands, "field 'brands'");
        target.brands = finder.castView(view, R.id.brands, "field 'brands'");
        view = finder.findRequiredView(source, R.id.range, "field 'range'");
        target.range = finder.castView(view, R.id.range, "field 'range'");
        view = finder.findRequiredView(source, R.id.annualTurnover, "field 'annualTurnover'");
        target.annualTurnover = finder.castView(view, R.id.annualTurnover, "field 'annualTurnover'");
        view = finder.findRequiredView(source, R.id.txtArea, "field 'txtArea'");
        target.txtArea = finder.castView(view, R.id.txtArea, "field 'txtArea'");
        // The view with id title is stored in the field titleView, so here the field name and the
        // id differ.
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.rgShop, "field 'rgShop'");
        target.rgShop = finder.castView(view, R.id.rgShop, "field 'rgShop'");
        view = finder.findRequiredView(source, R.id.rgSex, "field 'rgSex'");
        target.rgSex = finder.castView(view, R.id.rgSex, "field 'rgSex'");
        view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
        target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
        view = finder.findRequiredView(source, R.id.viewShop, "field 'viewShop'");
        target.viewShop = finder.castView(view, R.id.viewShop, "field 'viewShop'");
        view = finder.findRequiredView(source, R.id.imgIdCard, "field 'imgIdCard' and method 'onClick'");
        target.imgIdCard = finder.castView(view, R.id.imgIdCard, "field 'imgIdCard'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a quick double tap does not open the image picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All three image views forward to the same onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imglEectricianCard, "field 'imglEectricianCard' and method 'onClick'");
        target.imglEectricianCard = finder.castView(view, R.id.imglEectricianCard, "field 'imglEectricianCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgBusinessLicence, "field 'imgBusinessLicence' and method 'onClick'");
        target.imgBusinessLicence = finder.castView(view, R.id.imgBusinessLicence, "field 'imgBusinessLicence'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two shop checkboxes and the submit button are bound only for their click methods; no
        // field holds them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.checkboxHasShop, "method 'checkboxHasShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.checkboxHasShop();
            }
        });
        view = finder.findRequiredView(source, R.id.checkboxNoShop, "method 'checkboxNoShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.checkboxNoShop();
            }
        });
        view = finder.findRequiredView(source, R.id.loginBtn, "method 'apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Submitting goes through apply, which checks the form before any upload starts.
                target.apply();
            }
        });
    }

    /**
     * Nulls exactly the fifteen fields that bind assigned; the click listeners stay attached to
     * the views themselves.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.tele = null;
        target.address = null;
        target.brands = null;
        target.range = null;
        target.annualTurnover = null;
        target.txtArea = null;
        target.titleView = null;
        target.rgShop = null;
        target.rgSex = null;
        target.rgType = null;
        target.viewShop = null;
        target.imgIdCard = null;
        target.imglEectricianCard = null;
        target.imgBusinessLicence = null;
    }
}
