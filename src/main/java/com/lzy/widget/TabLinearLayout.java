/*
 * Draws a colored bar under the selected child and slides it to a newly selected child over 200
 * ms, optionally with a bitmap flag sitting on top of the bar. Clicks on inflated children call
 * setSelectPosition, which starts a ValueAnimator whose fraction mFraction moves the bar from
 * mLastPosition toward mSelectPosition in dispatchDraw. When the animation ends, mLastPosition
 * catches up. Bar geometry assumes children of equal width across the padded content area.
 */
package com.lzy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 带色带的Tab
 */
public class TabLinearLayout extends DivideLinearLayout {

    private final Paint mPaint;
    private int mSelectColor;
    /**
     * Tab the bar starts from during a slide, updated to mSelectPosition only when the animation
     * ends.
     */
    private int mLastPosition;
    private ValueAnimator mAnimator;
    private int mSelectPosition;
    /**
     * Animation progress from 0 to 1. After a slide ends it stays at 1, but since mLastPosition
     * then equals mSelectPosition the slide distance is 0.
     */
    private float mFraction;
    private OnSelectListener mListener;
    private float mSelectHeight;
    private BitmapDrawable mFlagDrawable;

    /**
     * When true, the bar is narrowed by the target child's left and right padding.
     */
    private boolean and_childPadding;

    public TabLinearLayout(Context context)
    {
        this(context, null);
    }

    public TabLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLinearLayout);
        setSelectColor(a.getColor(R.styleable.TabLinearLayout_tll_selectColor, Color.DKGRAY));
        setSelectHeight(a.getDimension(R.styleable.TabLinearLayout_tll_selectHeight, 0));
        setSelectFlag(a.getResourceId(R.styleable.TabLinearLayout_tll_selectFlag, -1));
        setAndChildPadding(a.getBoolean(R.styleable.TabLinearLayout_tll_and_childPadding, false));
        a.recycle();

    }

    @Override protected void onFinishInflate()
    {
        super.onFinishInflate();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final int index = i;
            View childAt = getChildAt(i);
            // mSelectPosition starts at 0, so the first child begins selected.
            childAt.setSelected(i == mSelectPosition);
            childAt.setOnClickListener((v) -> setSelectPosition(index));

        }
    }

    public void setSelectPosition(int position)
    {
        // Reselecting the current tab neither restarts the animation nor calls the listener.
        if (position == mSelectPosition)
        {
            return;
        }

        if (mAnimator != null)
        {
            // Stops a running slide so only one animator writes mFraction.
            mAnimator.cancel();
        }

        mSelectPosition = position;
        mAnimator = ValueAnimator.ofFloat(1F);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener((animator) -> {
            mFraction = animator.getAnimatedFraction();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                mLastPosition = mSelectPosition;
            }
        });
        mAnimator.start();

        // Child selected states change only when a listener is set. The listener gets the previous
        // mLastPosition, since that field is updated only at animation end.
        if (mListener != null)
        {
            View selectChild = getChildAt(mSelectPosition);
            View lastChild = getChildAt(mLastPosition);
            if (selectChild != null)
            {
                selectChild.setSelected(true);
            }
            if (lastChild != null)
            {
                lastChild.setSelected(false);
            }
            mListener.onSelectTab(selectChild, mSelectPosition, mLastPosition);
        }
    }

    public void setSelectColor(@ColorInt int color)
    {
        this.mSelectColor = color;
        invalidate();
    }

    public void setSelectHeight(float height)
    {
        this.mSelectHeight = height;
        invalidate();
    }

    public void setSelectFlag(int selectFlag)
    {
        // -1 is the fallback used when the attribute is absent, so any current flag is kept.
        if (-1 == selectFlag)
        {
            return;
        }
        if (mFlagDrawable != null)
        {
            mFlagDrawable = null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectFlag);
        mFlagDrawable = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void setAndChildPadding(boolean and_childPadding)
    {
        this.and_childPadding = and_childPadding;
        invalidate();
    }

    @Override protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        int selectChildPaddingLeft = 0;
        int selectChildPaddingRight = 0;

        int childCount = getChildCount();

        // The padding read here is the target child's, so it applies during the whole slide. It is
        // only read when the layout has children.
        if (and_childPadding && childCount != 0)
        {
            View selectChild = getChildAt(mSelectPosition);
            selectChildPaddingLeft = selectChild.getPaddingLeft();
            selectChildPaddingRight = selectChild.getPaddingRight();
        }

        if (childCount == 0)
        {
            return;
        }
        int mWidth = getWidth();
        int mHeight = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        float itemHeight = mSelectHeight;
        // Equal share of the padded width, e.g. 300 px with no padding over 3 children gives 100
        // px each.
        int itemWidth = (mWidth - paddingLeft - paddingRight) / childCount;

        // Part of the jump covered so far. From tab 0 to tab 2 with itemWidth 100 at fraction 0.5
        // this gives (200 - 0) * 0.5 = 100.
        float distance = (mSelectPosition * itemWidth - mLastPosition * itemWidth) * mFraction;

        mPaint.setColor(mSelectColor);
        mPaint.setStrokeWidth(mSelectHeight);
        // The bar spans one item at the interpolated position and sits on the bottom edge with
        // height mSelectHeight. In the example above it runs from x 100 to 200.
        canvas.drawRect(paddingLeft + mLastPosition * itemWidth + distance + selectChildPaddingLeft,
                mHeight - itemHeight,
                paddingLeft + mLastPosition * itemWidth + itemWidth + distance - selectChildPaddingRight,
                mHeight, mPaint);

        if (mFlagDrawable != null)
        {
            int intrinsicWidth = mFlagDrawable.getIntrinsicWidth();
            int intrinsicHeight = mFlagDrawable.getIntrinsicHeight();
            // The flag is centered horizontally in the item at the bar's position, with its bottom
            // on the bar's top. For example, with itemWidth 100, a 20 px wide flag, distance 100
            // and mLastPosition 0, it spans x 140 to 160.
            mFlagDrawable.setBounds(mLastPosition * itemWidth + (int) distance
                            + (itemWidth - intrinsicWidth) / 2,
                    mHeight - (int) mSelectHeight - intrinsicHeight,
                    mLastPosition * itemWidth +
                            (int) distance + (itemWidth - intrinsicWidth) / 2 + intrinsicWidth,
                    mHeight - (int) mSelectHeight - intrinsicHeight + intrinsicHeight
            );
            mFlagDrawable.draw(canvas);
        }

    }

    public void setOnSelectListener(OnSelectListener listener)
    {
        this.mListener = listener;
    }

    /**
     * Receives the newly selected child, its index and the previously selected index.
     */
    public interface OnSelectListener
    {
        void onSelectTab(View view, int position, int lastPosition);
    }
}
