/*
 * The setters store a value or colour and call invalidate, so the next onDraw uses it. onMeasure
 * makes the view as tall as the taller of the label and the reached bar. onDraw turns progress
 * over max into a ratio and splits the width between the reached bar, the label and the unreached
 * bar.
 */
package com.dranolor.travel.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part: the
 * reached bar, the text, then the unreached bar.
 */
public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mReachedHeight;
    private final float mUnreachedHeight;
    /**
     * Gap kept on each side of the percentage label, between it and the two bars.
     */
    private final float mTextOffset;
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar heights and gaps are in dp scaled by density. The text size uses scaledDensity, so
        // it also follows the user's font size setting.
        float density = getResources().getDisplayMetrics().density;
        mReachedHeight = 1.5f * density;
        mUnreachedHeight = 1f * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(Color.rgb(66, 145, 241));
        mUnreachedPaint.setColor(Color.rgb(204, 204, 204));
        mTextPaint.setColor(Color.rgb(66, 145, 241));
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setReachedBarColor(int color) {
        mReachedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        // The unreached bar is thinner than the reached one, so it never sets the height. E.g. a
        // text height of 13.4 px gives 14 px, plus the padding.
        int height = (int) Math.ceil(Math.max(textHeight, mReachedHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A max of 0 or less shows 0% instead of dividing by zero. E.g. progress 30 of 100 gives
        // 0.3 and the label "30%".
        float ratio = mMax > 0 ? (float) mProgress / mMax : 0;
        // The cast truncates, so 99.9% shows as "99%".
        String text = (int) (ratio * 100) + "%";
        float textWidth = mTextPaint.measureText(text);
        float start = getPaddingLeft();
        float end = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label starts where the reached part ends. E.g. start 0, end 200 and ratio 0.3 give
        // 60.
        float textStart = start + (end - start) * ratio;
        // Near or past 100% the label is pushed back so it ends at the right edge.
        if (textStart + textWidth > end) {
            textStart = end - textWidth;
        }
        // At or near 0% there is no room before the label, so no reached bar is drawn.
        if (textStart - mTextOffset > start) {
            canvas.drawRect(start, centerY - mReachedHeight / 2, textStart - mTextOffset,
                    centerY + mReachedHeight / 2, mReachedPaint);
        }
        // Since ascent is negative, this baseline centres the text's glyph box on centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // Near 100% the label reaches the end and the unreached bar is skipped.
        if (unreachedStart < end) {
            canvas.drawRect(unreachedStart, centerY - mUnreachedHeight / 2, end,
                    centerY + mUnreachedHeight / 2, mUnreachedPaint);
        }
    }
}
