// Stand-in for the maker's private common library class com.valrerel.common.utils.ToastUtils (not available here).
package com.valrerel.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** A short toast; a null text (a server reply without message) shows empty. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }
}
