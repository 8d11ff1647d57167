package com.dranolor.travel.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Lets horizontal gestures pass through to children so only vertical pulls trigger refresh.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;
    private float mPrevX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mPrevX is recorded on DOWN, so xDiff is the distance from the gesture start.
                mPrevX = event.getX();
                break;
        }

        final float eventX = event.getX();
        float xDiff = Math.abs(eventX - mPrevX);

        // Horizontal movement beyond touch slop plus 40 px is left to children.
        if (xDiff > mTouchSlop + 40) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }
}
