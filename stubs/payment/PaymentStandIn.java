// Stand-in for a payment (billing) service: the app names no payment SDK. It takes no money and answers unpaid;
// only test code (same package, under src/test/java/payment) may set it paid.
package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PaymentStandIn {

    static boolean paid = false;

    public interface Callback {
        void onResult(boolean paid);
    }

    /** Calls back on the main thread with the stand-in's answer (unpaid unless a test set it). */
    public static void pay(Activity activity, String orderNo, String amount, final Callback callback) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
