package com.dranolor.travel.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.dranolor.travel.ui.adapter.controller.IDockingController;
import com.dranolor.travel.ui.adapter.controller.IDockingHeaderUpdateListener;

/**
 * ExpandableListView for use inside a scroll view (it is as tall as all its rows) that pins a
 * copy of the first visible group's header at its top. The adapter, an IDockingController, tells
 * whether that header is hidden, being pushed up by the next group, or docked; the listener fills
 * the header view for the group (onUpdate gets the group position and whether it is expanded).
 */
public class MyExpandableListView extends ExpandableListView {

    private View mDockingHeader;
    private IDockingHeaderUpdateListener mListener;
    private boolean mDockingHeaderVisible;
    private int mDockingHeaderOffset;

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This listener drives the docking header; a later setOnScrollListener replaces it and the
        // header stops updating.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateDockingHeader(firstVisibleItem);
            }
        });
    }

    public void setDockingHeader(View header) {
        mDockingHeader = header;
    }

    public void setHeaderUpDateListener(IDockingHeaderUpdateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in the low 30 bits, so MAX_VALUE >> 2 is the largest size it
        // can hold. With AT_MOST the list measures to the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private void updateDockingHeader(int firstVisibleItem) {
        if (mDockingHeader == null || !(getExpandableListAdapter() instanceof IDockingController)) {
            return;
        }
        // firstVisibleItem is a flat list position; the packed form gives its group and child.
        long packed = getExpandableListPosition(firstVisibleItem);
        int group = getPackedPositionGroup(packed);
        // A position that is neither group nor child hides the header.
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL || group < 0) {
            mDockingHeaderVisible = false;
            invalidate();
            return;
        }
        int child = getPackedPositionChild(packed);
        int state = ((IDockingController) getExpandableListAdapter()).getDockingState(group, child);
        mDockingHeaderVisible = state != IDockingController.DOCKING_HEADER_HIDDEN;
        if (mDockingHeaderVisible) {
            if (mListener != null) {
                // The listener fills the header before it is measured, because its content sets
                // its height.
                mListener.onUpdate(mDockingHeader, group, isGroupExpanded(group));
            }
            // Measured and laid out here because the list draws the header itself in dispatchDraw:
            // exact list width, height unbounded.
            mDockingHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mDockingHeader.getMeasuredHeight();
            mDockingHeader.layout(0, 0, getWidth(), height);
            mDockingHeaderOffset = 0;
            // The next group's header pushes the docked one up as it reaches it.
            View next = getChildAt(1);
            // getChildAt(1) is the second visible row. E.g. header height 60 and that row's top at
            // 40 give offset -20, so the header is drawn 20 px higher.
            if (state == IDockingController.DOCKING_HEADER_DOCKING && next != null && next.getTop() < height) {
                mDockingHeaderOffset = next.getTop() - height;
            }
        }
        // Also repaints when the header was just hidden, so the old copy is not left on screen.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so the header covers them.
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible && mDockingHeader != null) {
            canvas.save();
            canvas.translate(0, mDockingHeaderOffset);
            mDockingHeader.draw(canvas);
            canvas.restore();
        }
    }
}
