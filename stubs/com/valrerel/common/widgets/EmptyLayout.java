// Stand-in for the maker's private common library class com.valrerel.common.widgets.EmptyLayout (not available here).
package com.valrerel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The placeholder over a list, built in code. States: 1 error, 2 loading (the default), 3 no data,
 * 4 hidden (GONE, the list shows).
 */
public class EmptyLayout extends LinearLayout {

    private final ProgressBar progress;
    private final TextView text;
    private String noDataMessage = "暂无数据";
    private int state;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setErrorType(2);
    }

    public void setErrorType(int type) {
        state = type;
        setVisibility(type == 4 ? GONE : VISIBLE);
        progress.setVisibility(type == 2 ? VISIBLE : GONE);
        if (type == 1) {
            text.setText("网络错误，点击重试");
        } else if (type == 2) {
            text.setText("加载中...");
        } else if (type == 3) {
            text.setText(noDataMessage);
        }
    }

    public int getErrorState() {
        return state;
    }

    /** Sets the text of the no-data state. */
    public void setErrorMessage(String message) {
        noDataMessage = message;
        if (state == 3) {
            text.setText(message);
        }
    }

    /** A tap anywhere on the layout calls the listener. */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
