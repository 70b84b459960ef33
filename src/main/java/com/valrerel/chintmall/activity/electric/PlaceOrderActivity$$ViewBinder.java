/*
 * Finds each of the ten views of the order-confirmation screen by id, casts it to its field type
 * and stores it on the activity, failing with the description string if an id is missing from the
 * layout. The date text view and the commit button get debounced click listeners that call the
 * activity's txtDate and commit. The button is bound only for its click and has no field, and
 * unbind nulls the ten fields.
 */
package com.valrerel.chintmall.activity.electric;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

public class PlaceOrderActivity$$ViewBinder<T extends com.valrerel.chintmall.activity.electric.PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtmName, "field 'txtmName'");
    target.txtmName = finder.castView(view, R.id.txtmName, "field 'txtmName'");
    view = finder.findRequiredView(source, R.id.txtmPhone, "field 'txtmPhone'");
    target.txtmPhone = finder.castView(view, R.id.txtmPhone, "field 'txtmPhone'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    // txtDate is both a stored field and a click target: tapping the shown date calls the
    // activity's method of the same name.
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txtDate();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txtPhone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txtOrder, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txtOrder, "field 'txtOrder'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.imgElectrician, "field 'imgElectrician'");
    target.imgElectrician = finder.castView(view, R.id.imgElectrician, "field 'imgElectrician'");
    // The debounced listener drops a second tap that arrives before the first click has been
    // handled, which keeps a quick double tap from calling commit twice.
    view = finder.findRequiredView(source, R.id.btnCommit, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtmName = null;
    target.txtmPhone = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.title = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtOrder = null;
    target.ratingbar = null;
    target.imgElectrician = null;
  }
}
