package com.lzy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView that can center its top drawable and its text together as one block.
 */
public class CenterTextView extends TextView {

    /**
     * 1: the top drawable and the text are centered as a block, vertically and horizontally.
     */
    private int mDrawableMode;

    public CenterTextView(Context context) {
        this(context, null);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableMode(int mode) {
        mDrawableMode = mode;
        if (mode == 1) {
            // Top gravity gives onDraw a known starting position to shift from. Other modes leave
            // the gravity as it was.
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable top = getCompoundDrawables()[1];
        if (mDrawableMode == 1 && top != null && getLayout() != null) {
            // The drawable sits on the top padding and the text right under it; both are moved
            // down by half of the space left below them.
            int content = top.getIntrinsicHeight() + getCompoundDrawablePadding() + getLayout().getHeight();
            int free = getHeight() - getPaddingTop() - getPaddingBottom() - content;
            // No shift when the content fills or overflows the padded height; normal drawing
            // follows.
            if (free > 0) {
                canvas.save();
                // Example: height 200, no padding and content 120 leave 80 free, so everything is
                // drawn 40 px lower.
                canvas.translate(0, free / 2);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
