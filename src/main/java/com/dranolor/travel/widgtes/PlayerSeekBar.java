/*
 * Draws a seek bar and, while loading is on, a quarter-circle arc around the thumb that turns from
 * frame to frame. setLoading stores the flag and repaints. onDraw draws the arc over the bar,
 * advances its angle and schedules the next frame itself, so the spinning ends on the first draw
 * after loading is switched off.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Playback seek bar; while the track is loading a spinning arc is drawn around the thumb.
 */
public class PlayerSeekBar extends SeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private boolean mLoading;
    private int mAngle;

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (!mLoading || thumb == null) {
            return;
        }
        Rect bounds = thumb.getBounds();
        // The thumb bounds are measured within the track area and shifted by the thumb offset, so
        // the padding is added and the offset taken away to get view coordinates.
        float cx = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        float cy = getPaddingTop() + bounds.exactCenterY();
        float radius = Math.max(bounds.width(), bounds.height()) / 2f;
        mArc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mArc, mAngle, 90, false, mPaint);
        // The arc moves 12 degrees every 30 ms, so one full turn takes 30 frames, about 900 ms.
        mAngle = (mAngle + 12) % 360;
        postInvalidateDelayed(30);
    }
}
