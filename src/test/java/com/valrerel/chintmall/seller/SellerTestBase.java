package com.valrerel.chintmall.seller;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrerel.chintmall.AppTestBase;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** View helpers shared by the seller tests; a view is looked up in an activity or in a view. */
abstract class SellerTestBase extends AppTestBase {

    static View view(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((TextView) view(in, id)).setText(text);
    }

    /** Taps a view (forgetting earlier toasts) and lets the bindings' click debounce reset. */
    static void tap(Object in, int id) {
        ShadowToast.reset();
        view(in, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
