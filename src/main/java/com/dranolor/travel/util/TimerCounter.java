package com.dranolor.travel.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The one app-wide countdown (the splash skip counter and the player's sleep timer), ticking once a
 * second on the main thread. One callback at a time is told of it.
 */
public class TimerCounter {

    public interface TimerCountCallback {
        /** Seconds still left: the start value first, then down to 0. */
        void counterProgress(long remainTime);

        /** One second after the tick of 0. */
        void countFinish();

        /** A running count was stopped by {@link #removeCount()}. */
        void countCancel();
    }

    private static volatile TimerCounter sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimerCountCallback mCallback;
    private long mRemainTime;
    private boolean mCounting;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // startCount(3) ticks 3, 2, 1 and 0, then finishes 4 s after the start. A negative
            // start finishes at once without a progress tick.
            if (mRemainTime < 0) {
                mCounting = false;
                if (mCallback != null) {
                    mCallback.countFinish();
                }
                return;
            }
            if (mCallback != null) {
                mCallback.counterProgress(mRemainTime);
            }
            mRemainTime--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public static TimerCounter getInstance() {
        if (sInstance == null) {
            synchronized (TimerCounter.class) {
                if (sInstance == null) {
                    sInstance = new TimerCounter();
                }
            }
        }
        return sInstance;
    }

    public void addTimeerCountCallback(TimerCountCallback callback) {
        // Replaces any earlier callback; only one listener is held.
        mCallback = callback;
    }

    public void removeTimerCountCallback() {
        mCallback = null;
    }

    /**
     * Starts counting down from the given number of seconds; a count already running starts over.
     */
    public void startCount(long seconds) {
        // Drops a pending tick, so a restart does not run two chains of ticks at once.
        mHandler.removeCallbacks(mTick);
        mRemainTime = seconds;
        mCounting = true;
        // Posted, not run: the first tick comes on a later turn of the main loop, even when called
        // from the main thread.
        mHandler.post(mTick);
    }

    /**
     * Stops a running count and tells the callback it was cancelled.
     */
    public void removeCount() {
        // Removes the tick in every case, but the callback hears a cancel only for a running
        // count.
        mHandler.removeCallbacks(mTick);
        if (mCounting) {
            mCounting = false;
            if (mCallback != null) {
                mCallback.countCancel();
            }
        }
    }
}
