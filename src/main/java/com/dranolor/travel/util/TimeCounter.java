package com.dranolor.travel.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One app-wide timer of a number of seconds; its callbacks hear when it runs out or is cancelled.
 */
public class TimeCounter {

    public interface TimerCallback {
        void onTimerFinish();

        void onTimerCancel();
    }

    private static TimeCounter sInstance;

    /**
     * A main-looper handler, so onTimerFinish always runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TimerCallback> mCallbacks = new ArrayList<>();
    private boolean mTing;

    private final Runnable mFinish = () -> {
        mTing = false;
        // Iterates over a copy, so a callback may add callbacks while being told.
        for (TimerCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onTimerFinish();
        }
    };

    public static synchronized TimeCounter getInstance() {
        if (sInstance == null) {
            sInstance = new TimeCounter();
        }
        return sInstance;
    }

    /**
     * Whether the timer is running.
     */
    public boolean isTing() {
        return mTing;
    }

    public void addTimerCallback(TimerCallback callback) {
        // Duplicates are ignored, so a callback hears each event once.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    /**
     * (Re)starts the timer to run out in seconds.
     */
    public void startTimer(int seconds) {
        // Drops a pending finish, so a restart never fires early. A restart tells no one of a
        // cancel.
        mHandler.removeCallbacks(mFinish);
        mTing = true;
        // 1000L keeps the product a long, so large second counts do not overflow int.
        mHandler.postDelayed(mFinish, seconds * 1000L);
    }

    /**
     * Stops a running timer and tells the callbacks; does nothing when it is not running.
     */
    public void cancelTimer() {
        if (mTing) {
            mHandler.removeCallbacks(mFinish);
            mTing = false;
            for (TimerCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onTimerCancel();
            }
        }
    }
}
