/*
 * Lays out children like a RelativeLayout, then paints divider lines along any mix of its four
 * edges, chosen by a bit mask. XML attributes set the mask, line width, color and insets at
 * construction. The public setters change these later, and each one triggers a redraw. The lines
 * are drawn after the children, so they sit on top of them.
 */
package com.lzy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DivideRelativeLayout extends RelativeLayout {

    public static final String MATERIALDESIGNXML = "http://schemas.android.com/apk/res-auto";
    /**
     * 左边有分割线
     */
    public static final int LEFT = 0b00000001;
    /**
     * 顶部有分割线
     */
    public static final int TOP = 0b00000010;
    /**
     * 右边有分割线
     */
    public static final int RIGHT = 0b00000100;
    /**
     * 底部有分割线
     */

    public static final int BOTTOM = 0b00001000;

    /**
     * 无分割线
     */
    public static final int NONE = 0b00000000;

    private int mDivideColor;
    /**
     * An inset in pixels, applied at both ends of every line.
     */
    private int mDividePadding;
    /**
     * An extra inset, applied only at the left end of the bottom line.
     */
    private int mLeftPadding;
    /**
     * A bit mask of LEFT, TOP, RIGHT and BOTTOM. NONE (0) draws nothing, and TOP | BOTTOM = 0b1010
     * draws the top and bottom lines.
     */
    private int mGravity;
    private float mStrokeWidth;
    private Paint mPaint;

    public DivideRelativeLayout(Context context) {
        this(context, null);
    }

    public DivideRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivideRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        // Clears the ViewGroup default of not drawing itself.
        setWillNotDraw(false);
        initAttribute(context, attrs);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Reads the DivideLinearLayout styleable. Missing attributes fall back to no edges, the
        // divider_line_width dimension, the line color and zero insets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLinearLayout);
        mGravity = typedArray.getInt(R.styleable.DivideLinearLayout_dl_divideGravity, NONE);
        setStrokeWidth(typedArray.getDimension(R.styleable.DivideLinearLayout_dl_divideWidth, getResources().getDimension(R.dimen.divider_line_width)));
        setDivideColor(typedArray.getColor(R.styleable.DivideLinearLayout_dl_divideColor, getResources().getColor(R.color.line)));
        setDividePadding((int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_dividePadding, 0));
        setLeftPadding((int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_leftPadding, 0));
        // All values have been copied into fields by this point, so the array can be recycled.
        typedArray.recycle();
    }

    private int getResourceColor(AttributeSet attrs, String attrName, int defValue) {
        int color = attrs.getAttributeResourceValue(MATERIALDESIGNXML, attrName, defValue);
        if (defValue == color) {
            color = attrs.getAttributeIntValue(MATERIALDESIGNXML, attrName, defValue);
        } else {
            color = getResources().getColor(color);
        }
        return color;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super runs first so the children are drawn and the dividers are painted over them.
        super.dispatchDraw(canvas);
        drawDivide(canvas);
    }

    private void drawDivide(Canvas canvas) {
        // Each test is true when that flag's bit is already set, because ORing in a set bit leaves
        // mGravity unchanged. With mGravity 0b1010, only top and bottom are true.
        drawDivide(canvas,
                mGravity == (mGravity | LEFT),
                mGravity == (mGravity | TOP),
                mGravity == (mGravity | RIGHT),
                mGravity == (mGravity | BOTTOM)
        );

    }

    public void setDivideGravity(@DivideGravity int gravity) {
        this.mGravity = gravity;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setDivideColor(int mDivideColor) {
        this.mDivideColor = mDivideColor;
        invalidate();
    }

    public void setDividePadding(int mDividePadding) {
        this.mDividePadding = mDividePadding;
        invalidate();
    }

    private void setLeftPadding(int mLeftPadding) {
        this.mLeftPadding = mLeftPadding;
        invalidate();
    }

    private void drawDivide(Canvas canvas, boolean left, boolean top, boolean right, boolean bottom) {
        // The reset clears any paint state from an earlier frame before the color and width are
        // set.
        mPaint.reset();
        mPaint.setColor(mDivideColor);
        int width = getWidth();
        int height = getHeight();
        // A line is centred on its coordinate, so shifting it by half the stroke keeps the whole
        // line inside the view. With a width of 2, the left line sits at x = 1 and covers 0 to 2.
        float offset = mStrokeWidth / 2;
        mPaint.setStrokeWidth(mStrokeWidth);
        if (left) {
            canvas.drawLine(offset, mDividePadding, offset, height - mDividePadding, mPaint);
        }
        if (top) {
            canvas.drawLine(mDividePadding, offset, width - mDividePadding, offset, mPaint);
        }
        if (right) {
            canvas.drawLine(width - offset, mDividePadding, width - offset, height - mDividePadding, mPaint);
        }
        if (bottom) {
            // The bottom line starts after both insets. With width 300, dividePadding 10 and
            // leftPadding 20, it runs from x 30 to x 290.
            canvas.drawLine(mDividePadding + mLeftPadding, height - offset, width - mDividePadding, height - offset, mPaint);
        }

    }

    /**
     * flag = true lets lint accept OR-combined values of these constants in setDivideGravity.
     */
    @IntDef(flag = true, value = {LEFT, TOP, RIGHT, BOTTOM, NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DivideGravity {

    }
}
