/*
 * Draws a dimmed dot for each adapter page of the pager, then a white dot at the current position
 * plus the scroll offset, so the white dot glides between them. setViewPager registers this view
 * as a page listener and asks for a new measure. onPageScrolled updates the position and offset
 * and repaints, and all three page events are passed on. With no pager or adapter the count is
 * zero and nothing is drawn.
 */
package com.lzy.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lzy.widget.UnitUtils;

/**
 * One dot per page of the pager; the current page's dot is filled and slides along while the
 * pager scrolls. Page events are passed on to the listener set with setOnPageChangeListener.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mGap;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = UnitUtils.dip2px(context, 4);
        mGap = UnitUtils.dip2px(context, 10);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        mPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getCount() {
        return mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width fits every dot and the gaps between them. For example, 3 pages with a 4 dp
        // radius and a 10 dp gap need 24 + 20 = 44 dp, plus padding. resolveSize lets the parent's
        // constraints limit or override this.
        int width = getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap;
        int height = getPaddingTop() + getPaddingBottom() + 2 * mRadius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * mRadius + mGap;
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // The row of dots is centered in the full width; padding counts only when measuring.
        // startX is the center of the first dot.
        float startX = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        mPaint.setColor(0x80FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        // Example: while scrolling from page 1 with an offset of 0.5, the white dot sits halfway
        // between the second and third dots.
        canvas.drawCircle(startX + (mPosition + mOffset) * step, cy, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
