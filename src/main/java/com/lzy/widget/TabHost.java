/*
 * Shows a horizontal tab bar whose children are mainly TextView or ImageView tabs, optionally kept
 * in step with a ViewPager. Style setters store colors, sizes and padding and push them to
 * existing children through notifyDataChange, while indicator setters only store and invalidate.
 * Every inflated or added child gets a click handler that updates selection, notifies the
 * OnTabItemClickListener and moves the pager. Once setViewPager registers this view as the pager's
 * listener, scroll callbacks blend colors between the current and next tab and reset selection
 * when scrolling stops, and every callback is forwarded to the listener set with
 * setOnPageChangeListener. dispatchDraw paints a dot beside the text of each text tab whose flag
 * in mShowIndicates is set.
 */
package com.lzy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.widget.anim.AnimationUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 带图片的Tab控件
 */
public class TabHost extends DivideLinearLayout implements ViewPager.OnPageChangeListener {


    /**
     * Text size in the unit TextView.setTextSize(float) takes, which is sp; the XML dimension is
     * read in px and converted to sp.
     */
    private int mTextSize;
    /**
     * Padding applied on all four sides of image tabs, both when they are added and on every
     * notifyDataChange.
     */
    private int mPadding;
    private int mSelectColor;
    private int mColor;
    private ViewPager mPager;
    /**
     * Index of the selected tab, set by clicks when a click listener exists and by onPageSelected,
     * and read by notifyDataChange to pick the selected text color.
     */
    private int mLastPosition;
    private OnTabItemClickListener mListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Fill color of the indicator dots drawn in dispatchDraw.
     */
    private int mIndicateBackGround;
    private Paint mPaint;
    /**
     * Radius of each indicator dot in px, which also sets the dot's offset right of the text and
     * its distance from the top (twice the radius).
     */
    private float mIndicateSize;
    private int mIndicateColor;
    private float[] mIndicateFractions;
    /**
     * One flag per child telling dispatchDraw whether to paint a dot for that tab, resized by
     * updateIndicate.
     */
    private boolean[] mShowIndicates;
    /**
     * Page index from the latest onPageScrolled call.
     */
    private int mPosition;

    public TabHost(Context context)
    {
        this(context, null);
    }

    public TabHost(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabHost);
        // Each setter below runs notifyDataChange or invalidate, but no children exist yet at this
        // point, so they only store the values.
        setColor(a.getColor(R.styleable.TabHost_th_color, Color.BLACK));
        setSelectColor(a.getColor(R.styleable.TabHost_th_selectColor, Color.WHITE));
        setSpecPadding((int) a.getDimension(R.styleable.TabHost_th_specPadding,
                UnitUtils.dip2px(context, 8)));
        // The fallback 10 goes into setTextSize as sp, and a value set in XML arrives in px, so it
        // is converted back to sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        setTextSize(Math.round(a.getDimension(R.styleable.TabHost_th_textSize, 10 * scaledDensity) / scaledDensity));
        setIndicateColor(a.getColor(R.styleable.TabHost_th_indicateColor, Color.WHITE));
        setIndicateSize(a.getDimension(R.styleable.TabHost_th_indicateSize,
                UnitUtils.dip2px(context, 3)));
        setIndicateBackgroundColor(a.getColor(R.styleable.TabHost_th_indicateBackgroundColor, Color.RED));
        a.recycle();
    }

    @Override protected void onFinishInflate()
    {
        super.onFinishInflate();
        // XML children get the same click handling as added tabs, and updateIndicate then sizes
        // the dot flags to the inflated child count.
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getChildAt(i);
            setOnSpecClickListener(childView);
        }
        updateIndicate();
    }

    public void setColor(int color)
    {
        mColor = color;
        notifyDataChange();
    }

    public void setSelectColor(int selectColor)
    {
        mSelectColor = selectColor;
        notifyDataChange();
    }

    public void setSpecPadding(int padding)
    {
        mPadding = padding;
        notifyDataChange();
    }

    public void setTextSize(int textSize)
    {
        mTextSize = textSize;
        notifyDataChange();
    }

    public void setIndicateBackgroundColor(int color)
    {
        mIndicateBackGround = color;
        invalidate();
    }

    public void setIndicateSize(float size)
    {
        mIndicateSize = size;
        invalidate();
    }

    public void setIndicateColor(int color)
    {
        mIndicateColor = color;
        invalidate();
    }

    private void notifyDataChange()
    {
        // Only children that already exist are touched, so the selected color goes to the text tab
        // at mLastPosition and the normal color to all others.
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getChildAt(i);
            if (childView instanceof TextView)
            {
                TextView textSpec = (TextView) childView;
                textSpec.setTextColor(i == mLastPosition ? mSelectColor : mColor);
                textSpec.setTextSize(mTextSize);
            }
            else if (childView instanceof ImageView)
            {
                childView.setPadding(mPadding, mPadding, mPadding, mPadding);
            }
        }
    }

    public TextView addTextSpec(@IdRes int id, String text, @DrawableRes int drawableRes)
    {
        Context context = getContext();
        CenterTextView tabSpec = new CenterTextView(context);
        tabSpec.setId(id);
        tabSpec.setCompoundDrawablePadding(UnitUtils.dip2px(context, 2));
        tabSpec.setDrawableMode(1);
        tabSpec.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        tabSpec.setTextSize(mTextSize);
        // The first tab added becomes the selected one, matching the initial mLastPosition of 0.
        tabSpec.setTextColor(getChildCount() == 0 ? mSelectColor : mColor);
        tabSpec.setSelected(getChildCount() == 0);
        tabSpec.setText(text);
        tabSpec.setBackgroundResource(R.drawable.tag_oval_item);
        // Width 0 with weight 1 gives each tab an equal share of the bar, e.g. 4 tabs in 400 px
        // get 100 px each, which dispatchDraw relies on.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER;
        addView(tabSpec, params);

        setOnSpecClickListener(tabSpec);
        // Grows the dot flag array so the new tab has its own entry, initially false.
        updateIndicate();
        return tabSpec;
    }

    private void updateIndicate()
    {
        mIndicateFractions = new float[getChildCount()];

        boolean[] bitmaps = new boolean[getChildCount()];
        // Existing flags are copied so dots already shown stay at their indices when a tab is
        // appended, and new tail entries stay false.
        if (mShowIndicates != null)
        {
            System.arraycopy(mShowIndicates, 0, bitmaps, 0, mShowIndicates.length);
        }
        mShowIndicates = bitmaps;
    }

    public void setIndicateShow(int index, boolean isShow)
    {
        // Indices outside the current tab range are ignored.
        if (index < 0 || index >= mShowIndicates.length)
        {
            return;
        }
        mShowIndicates[index] = isShow;
        invalidate();
    }

    // TODO: 以后完善
    public void setIndicateShowAnim(int index, boolean isShow)
    {
        if (index < 0 || index >= mShowIndicates.length)
        {
            return;
        }
        if (mShowIndicates[index] != isShow)
        {
            ValueAnimator animator = ObjectAnimator.ofFloat(1);
            animator.setDuration(100);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                invalidate();
            });
        }
    }

    public void addImageSpec(@DrawableRes int drawableRes)
    {
        Context context = getContext();
        ImageView tabSpec = new ImageView(context);
        tabSpec.setPadding(mPadding, mPadding, mPadding, mPadding);
        tabSpec.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tabSpec.setImageResource(drawableRes);
        // As with text tabs, only the first child starts selected.
        tabSpec.setSelected(getChildCount() == 0);
        // Unlike text tabs, the height wraps the image instead of filling the bar.
        addView(tabSpec, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setOnSpecClickListener(tabSpec);
        updateIndicate();
    }

    public int getCount()
    {
        return getChildCount();
    }

    private void setOnSpecClickListener(View tabSpec)
    {
        if (tabSpec == null)
        {
            return;
        }
        // Wrapped in ViewImageClickListener, so the click animation starts before this handler
        // runs.
        tabSpec.setOnClickListener(new ViewImageClickListener(view -> {
            // The index is looked up at click time, so it stays correct after more tabs are added.
            int position = indexOfChild(view);
            if (mListener != null)
            {
                // Selection is only updated here when a click listener is set; without one, only
                // the pager is moved (its onPageSelected then records mLastPosition).
                if (position != mLastPosition)
                {
                    setSelectPosition(position, true);
                    setSelectPosition(mLastPosition, false);
                }
                // The listener sees the previous selection as lastPosition because mLastPosition
                // is overwritten only after this call.
                mListener.onTabItemClick(view, position, mLastPosition);
                mLastPosition = position;
            }
            if (mPager != null)
            {
                mPager.setCurrentItem(position);
            }
        }));
    }

    public void setSelectPosition(int position, boolean selected)
    {
        // Positions past the last child are ignored. Text tabs get their color switched as well,
        // while image tabs only change their selected state.
        if (position >= getChildCount())
        {
            return;
        }
        View selectView = getChildAt(position);
        if (selectView instanceof TextView)
        {
            selectView.setSelected(selected);
            ((TextView) selectView).setTextColor(selected ? mSelectColor : mColor);
        }
        else if (selectView instanceof ImageView)
        {
            selectView.setSelected(selected);
            selectView.setSelected(selected);
        }
    }

    public void setViewPager(ViewPager pager)
    {
        mPager = pager;
        // Replaces any listener already on the pager, so other code gets page events only through
        // setOnPageChangeListener.
        mPager.setOnPageChangeListener(this);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        mPageChangeListener = listener;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener)
    {
        this.mListener = listener;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Stored before setSpecScroll so its rest check compares against this call's position.
        mPosition = position;
        setSpecScroll(position, positionOffset);
        if (mPageChangeListener != null)
        {
            mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private void setSpecScroll(int position, float positionOffset)
    {
        int count = getChildCount();
        // While paging from position toward position + 1, the current and next tab both get colors
        // from the fraction 1 - positionOffset with the two colors passed in opposite order, so
        // they cross-fade. For example, at offset 0.25 both calls receive 0.75.
        if (position < count)
        {
            View specP = null;
            if (position + 1 < count)
            {
                specP = getChildAt(position + 1);
            }
            View specC = getChildAt(position);
            if (specP != null)
            {
                int colorP = AnimationUtils.evaluate(1 - positionOffset, mSelectColor, mColor);
                setViewColor(specP, colorP);
            }
            int colorC = AnimationUtils.evaluate(1 - positionOffset, mColor, mSelectColor);
            setViewColor(specC, colorC);
        }
        // mPosition was just set to position, so this comes down to an offset of exactly 0, when
        // the pager rests on a page. Selection and text colors are then reset so only that tab is
        // selected.
        if (mPosition == position && 0F == positionOffset)
        {
            for (int i = 0; i < count; i++)
            {
                setSelectPosition(i, i == position);
            }
        }

    }

    private void setViewColor(View view, int color)
    {
        if (view instanceof TextView)
        {
            TextView textView = ((TextView) view);
            textView.setTextColor(color);
            // Index 1 of getCompoundDrawables is the top drawable, where addTextSpec puts the
            // icon, and MULTIPLY tints it with the blended color.
            Drawable[] drawables = textView.getCompoundDrawables();
            if (drawables != null && drawables[1] != null)
            {
                drawables[1].setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
        else if (view instanceof ImageView)
        {
            ((ImageView) view).getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override public void onPageSelected(int position)
    {
        // Keeps the selection index in step with swipes, which never pass through the click
        // handler.
        mLastPosition = position;
        if (mPageChangeListener != null)
        {
            mPageChangeListener.onPageSelected(position);

        }
    }

    @Override protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // Nothing to draw before any tab has been added or inflated.
        if (mShowIndicates == null || mShowIndicates.length == 0)
        {
            return;
        }
        mPaint.setColor(mIndicateBackGround);
        int width = getWidth();
        int length = mShowIndicates.length;
        // Assumes equal-width tabs, as the weight-1 params of added tabs give. Integer division
        // applies, e.g. 410 px over 4 tabs gives 102.
        int aveWidth = width / length;
        Rect rect = new Rect();
        for (int i = 0; i < length; i++)
        {
            View view = getChildAt(i);
            boolean show = mShowIndicates[i];

            if (!show)
            {
                continue;
            }

            // Only text tabs get a dot, and flagged tabs of other types are skipped.
            if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                TextPaint paint = textView.getPaint();
                String text = textView.getText().toString();
                paint.getTextBounds(text, 0, text.length(), rect);
                int textWidth = rect.width();

                // The start of tab i plus half a tab width reaches the tab center, half the text
                // width reaches the right edge of centered text, and one radius more clears it.
                // Example: aveWidth 100, i 1, text 40 px, radius 6 gives x = 20 + 50 + 100 + 6 =
                // 176 and y = 12.
                canvas.drawCircle(textWidth / 2 + aveWidth / 2 + aveWidth * i + mIndicateSize,
                        mIndicateSize * 2, mIndicateSize, mPaint);

            }

        }
    }

    @Override public void onPageScrollStateChanged(int state)
    {
        if (mPageChangeListener != null)
        {
            mPageChangeListener.onPageScrollStateChanged(state);

        }

    }

    /**
     * Receives the clicked tab, its index and the index that was selected before the click.
     */
    public interface OnTabItemClickListener
    {
        void onTabItemClick(View view, int currentPosition, int lastPosition);
    }
}
