// Stand-in for com.umeng.update.UmengUpdateAgent of the Umeng update SDK (not available here). Nothing leaves the
// machine: every check finds no update.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
        // There is never an update to pop up.
    }

    /** The listener set here hears the next check only. */
    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Reports status 1 ("no update") on the main thread to the listener, if one is set. */
    public static void update(Context context) {
        final UmengUpdateListener target = listener;
        listener = null;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onUpdateReturned(1, null);
                }
            });
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        // Never reached: the stand-in reports no update.
    }
}
