/*
 * Wraps a click listener and drops clicks that come too soon after the last accepted one. The time
 * of that click is held in a static field, so every instance shares one throttle. A click on any
 * wrapped view holds back clicks on the others for the interval.
 */
package com.dranolor.travel.ui.listener;

import android.view.View;

public class OnDelayedClickListener implements View.OnClickListener {

    // 点击间隔时间
    private static final int INTERVAL_TIMEMILLIS = 1000;
    private static long mClickTimeMillis;
    private View.OnClickListener mListener;

    public OnDelayedClickListener(View.OnClickListener listener) {
        this(listener, INTERVAL_TIMEMILLIS);
    }

    public OnDelayedClickListener(View.OnClickListener listener, long timeMillis) {
        mListener = listener;
        mClickTimeMillis = timeMillis;
    }

    @Override
    public void onClick(View v) {
        final long curClickTimeMillis = System.currentTimeMillis();
        // Example: a click is accepted at time T; another at T+800 ms is dropped, and one at
        // T+1001 ms passes and becomes the new reference time.
        if (curClickTimeMillis - mClickTimeMillis > INTERVAL_TIMEMILLIS
                && mListener != null) {
            mClickTimeMillis = curClickTimeMillis;
            mListener.onClick(v);
        }
    }
}
