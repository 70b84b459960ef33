/*
 * Finds each view that SubmitOrderActivity needs in its layout, stores it in the matching activity
 * field, and attaches click handlers that call the activity's methods. bind must run after the
 * layout is set, because every lookup is required and has no fallback. Five views forward clicks
 * to activity methods, and two of those, addr and txtPay, are only wired for clicks and never
 * stored. unbind releases the stored views but leaves the click listeners in place.
 */
package com.valrerel.chintmall.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.chintmall.R;

/**
 * T is bounded by SubmitOrderActivity, so every field assignment and callback below resolves
 * against that class's package-visible members.
 */
public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, because each view is needed only until it is stored
        // or given its listener.
        View view;
        // findRequiredView raises an error carrying the quoted description when the id is absent
        // from source, so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.layout_receiver_info, "field 'layout_receiver_info'");
        target.layout_receiver_info = view;
        view = finder.findRequiredView(source, R.id.layout_receiver_empty, "field 'layout_receiver_empty'");
        target.layout_receiver_empty = view;
        view = finder.findRequiredView(source, R.id.textview_receiver_mobile_content, "field 'textview_receiver_mobile_content'");
        // castView converts the found View to the field's declared type, here a TextView, and
        // fails with the description if the view is of another type.
        target.textview_receiver_mobile_content = finder.castView(view, R.id.textview_receiver_mobile_content, "field 'textview_receiver_mobile_content'");
        view = finder.findRequiredView(source, R.id.textview_receiver_name_content, "field 'textview_receiver_name_content'");
        target.textview_receiver_name_content = finder.castView(view, R.id.textview_receiver_name_content, "field 'textview_receiver_name_content'");
        view = finder.findRequiredView(source, R.id.textview_receiver_address_content, "field 'textview_receiver_address_content'");
        target.textview_receiver_address_content = finder.castView(view, R.id.textview_receiver_address_content, "field 'textview_receiver_address_content'");
        // The id and the field name differ here (i_f_listview into listView), so a renamed id must
        // be changed both here and in the activity's annotation.
        view = finder.findRequiredView(source, R.id.i_f_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.i_f_listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.txtTotalAmount, "field 'txtTotalAmount'");
        target.txtTotalAmount = finder.castView(view, R.id.txtTotalAmount, "field 'txtTotalAmount'");
        view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
        target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        // The description names both a field and a method because this view is stored and also
        // forwards clicks to txtCouponMessage().
        view = finder.findRequiredView(source, R.id.txtCouponMessage, "field 'txtCouponMessage' and method 'txtCouponMessage'");
        target.txtCouponMessage = finder.castView(view, R.id.txtCouponMessage, "field 'txtCouponMessage'");
        // DebouncingOnClickListener passes a click on to doClick but drops a rapid repeat, so one
        // tap opens the coupon picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtCouponMessage();
            }
        });
        view = finder.findRequiredView(source, R.id.txtGoodsMessage, "field 'txtGoodsMessage'");
        target.txtGoodsMessage = finder.castView(view, R.id.txtGoodsMessage, "field 'txtGoodsMessage'");
        view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
        // The cancel button is stored so the activity can show or hide it, and its click runs
        // cancel(), which clears the chosen coupon.
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = finder.findRequiredView(source, R.id.imgCashArrow, "field 'imgCashArrow'");
        target.imgCashArrow = finder.castView(view, R.id.imgCashArrow, "field 'imgCashArrow'");
        // The same pattern as btnCancel, but for the cash coupon, so btnCashCancel() resets
        // couponOfCashId.
        view = finder.findRequiredView(source, R.id.btnCashCancel, "field 'btnCashCancel' and method 'btnCashCancel'");
        target.btnCashCancel = finder.castView(view, R.id.btnCashCancel, "field 'btnCashCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCashCancel();
            }
        });
        // A tap on the cash coupon text opens the cash coupon picker through
        // txtCashCouponMessage().
        view = finder.findRequiredView(source, R.id.txtCashCouponMessage, "field 'txtCashCouponMessage' and method 'txtCashCouponMessage'");
        target.txtCashCouponMessage = finder.castView(view, R.id.txtCashCouponMessage, "field 'txtCashCouponMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtCashCouponMessage();
            }
        });
        // No field is assigned for this view, so only its click handler links it to the activity,
        // and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.addr, "method 'addr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addr();
            }
        });
        // The pay view only forwards to submitOrder(); the debounce means a quick double tap sends
        // one order request, not two.
        view = finder.findRequiredView(source, R.id.txtPay, "method 'submitOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOrder();
            }
        });
    }

    /**
     * All 16 assignments made in bind are set back to null, in the same order, so the activity
     * holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.layout_receiver_info = null;
        target.layout_receiver_empty = null;
        target.textview_receiver_mobile_content = null;
        target.textview_receiver_name_content = null;
        target.textview_receiver_address_content = null;
        target.listView = null;
        target.txtTotalAmount = null;
        target.txtAmount = null;
        target.titleView = null;
        target.txtCouponMessage = null;
        target.txtGoodsMessage = null;
        target.imgArrow = null;
        target.btnCancel = null;
        target.imgCashArrow = null;
        target.btnCashCancel = null;
        target.txtCashCouponMessage = null;
    }
}
