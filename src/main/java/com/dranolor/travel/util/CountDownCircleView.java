/*
 * Shows a seconds countdown as text on a TextView while a ValueAnimator moves an angle from 0 to
 * 360 over 5 seconds. start() resets both, cancelling any earlier timer and animator; a
 * java.util.Timer ticks once a second on its own thread and posts each text update to the UI
 * thread through the hosting Activity, so the view's context must be an Activity. cancel() stops
 * both and needs start() to have run first, since both fields are null until then.
 */
package com.dranolor.travel.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import com.dranolor.travel.App;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownCircleView extends AppCompatTextView {


    final float PADDING = dip2px(2);
    Paint mPaint = new Paint();
    float mAngel = 0;
    private ValueAnimator mValueAnimator;
    Context con;

    public int dip2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, App.getAppContext().getResources().getDisplayMetrics());
    }

    public CountDownCircleView(Context context) {
        super(context);
        init();
        con = context;
    }

    private void init() {
        mPaint.setColor(Color.BLUE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dip2px(2));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        con = context;
    }

    /**
     * volatile because the timer thread writes the count and the posted UI-thread runnable reads
     * it.
     */
    private volatile int countDownMilli = 0;
    private Timer mTimer;

    public void start() {
        // The first tick runs at delay 0 and decrements at once, so COUNT + 1 = 6 makes the text
        // read 5s, 4s, 3s, 2s, 1s, 0s across five seconds.
        countDownMilli = COUNT + 1;
        mAngel = 0;
        // Cancelling the previous run keeps a repeated start() from leaving two timers
        // decrementing the same counter.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }

        // 0 to 360 degrees linearly over 5000 ms matches the five-second count; each update stores
        // the angle and calls invalidate to redraw.
        mValueAnimator = ValueAnimator.ofFloat(0, 360);
        mValueAnimator.setDuration(5000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngel = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mValueAnimator.start();

        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countDownMilli--;
                ((Activity) con).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setText(countDownMilli + "s");

                    }
                });
                // At zero the timer cancels itself from inside its own task, which Timer allows,
                // so no more ticks follow.
                if (countDownMilli == 0) {
                    mTimer.cancel();
                }
            }
        }, 0, 1000);

    }

    public void cancel() {
        mTimer.cancel();
        mValueAnimator.cancel();
    }

    private static final int COUNT = 5;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
