/*
 * Spinner view: while started, onDraw draws two opposite 100-degree arcs, turns them 10 degrees
 * and asks for another frame in 20 ms, so it keeps animating until stop. When stopped, onDraw
 * returns at once and schedules no further frame.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: two arcs turning around the center between start() and stop(); nothing is
 * drawn while stopped.
 */
public class RotateLoading extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private boolean isStart;
    private int mAngle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void start() {
        isStart = true;
        invalidate();
    }

    public void stop() {
        isStart = false;
        invalidate();
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStart) {
            return;
        }
        // The arc's rectangle sits inside the padding and is inset by half the stroke width, so
        // the stroke lies fully inside the view instead of being cut off at the edges.
        float half = mPaint.getStrokeWidth() / 2;
        mArc.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mArc, mAngle, 100, false, mPaint);
        canvas.drawArc(mArc, mAngle + 180, 100, false, mPaint);
        mAngle = (mAngle + 10) % 360;
        postInvalidateDelayed(20);
    }
}
