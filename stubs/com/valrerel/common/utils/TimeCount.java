// Stand-in for the maker's private common library class com.valrerel.common.utils.TimeCount (not available here).
package com.valrerel.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Resend countdown on a "send code" TextView: disabled while running, showing the seconds left. */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
