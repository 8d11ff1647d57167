/*
 * Draws divider lines over a linear layout's children on any of the four edges set in the gravity
 * flags. The color, line width, end padding and an extra left inset for the bottom line come from
 * the layout attributes. The flag constants come from DivideRelativeLayout.
 */
package com.lzy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that draws divider lines on the edges named by dl_divideGravity (the flags of
 * DivideRelativeLayout), with the same attributes.
 */
public class DivideLinearLayout extends LinearLayout {

    private int mDivideColor;
    private int mDividePadding;
    private int mLeftPadding;
    private int mGravity;
    private float mStrokeWidth;
    private Paint mPaint;

    public DivideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        setWillNotDraw(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLinearLayout);
        mGravity = typedArray.getInt(R.styleable.DivideLinearLayout_dl_divideGravity, DivideRelativeLayout.NONE);
        mStrokeWidth = typedArray.getDimension(R.styleable.DivideLinearLayout_dl_divideWidth, getResources().getDimension(R.dimen.divider_line_width));
        mDivideColor = typedArray.getColor(R.styleable.DivideLinearLayout_dl_divideColor, getResources().getColor(R.color.line));
        mDividePadding = (int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_dividePadding, 0);
        mLeftPadding = (int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_leftPadding, 0);
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children, so they lie on top of them.
        super.dispatchDraw(canvas);
        mPaint.setColor(mDivideColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        int width = getWidth();
        int height = getHeight();
        // A stroke is centered on its line, so moving each line in by half the width keeps the
        // whole stroke inside the view. With a 2 px width, the left line sits at x=1 and covers 0
        // to 2.
        float offset = mStrokeWidth / 2;
        if ((mGravity & DivideRelativeLayout.LEFT) != 0) {
            canvas.drawLine(offset, mDividePadding, offset, height - mDividePadding, mPaint);
        }
        if ((mGravity & DivideRelativeLayout.TOP) != 0) {
            canvas.drawLine(mDividePadding, offset, width - mDividePadding, offset, mPaint);
        }
        if ((mGravity & DivideRelativeLayout.RIGHT) != 0) {
            canvas.drawLine(width - offset, mDividePadding, width - offset, height - mDividePadding, mPaint);
        }
        if ((mGravity & DivideRelativeLayout.BOTTOM) != 0) {
            // Only the bottom line also starts after the left padding. With a divide padding of 10
            // and a left padding of 16, it runs from x=26 to width minus 10.
            canvas.drawLine(mDividePadding + mLeftPadding, height - offset, width - mDividePadding, height - offset, mPaint);
        }
    }
}
