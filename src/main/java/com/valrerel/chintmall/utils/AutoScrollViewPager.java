/*
 * Extends ViewPager so that, while it is attached to a window, a repeating task on a Handler
 * advances one page every 3000 ms and wraps from the last page to the first. Attaching starts the
 * task and detaching removes it.
 */
package com.valrerel.chintmall.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every few seconds while it is on screen and has pages.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, which is
     * normally the main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // Modulo wraps the pages around: with 4 pages, page 3 moves to (3+1)%4 = 0.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            // The task reposts itself even with 0 or 1 pages, so scrolling begins on its own once
            // an adapter with more pages is set.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(scroll, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The callback is removed before super runs; otherwise the task would keep reposting and
        // the queue would keep this view alive after it leaves the screen.
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }
}
