/*
 * Lets a subclass give a Decoration of left, top, right and bottom px for each adapter position.
 * getItemOffsets(Rect, ...) applies it as that item's insets, and onDraw paints the same insets
 * when the value is a ColorDecoration. The two callers ask getItemOffsets(position) separately, so
 * the painted bands only match the insets while it returns the same values for a position. A null
 * return is dereferenced in both places.
 */
package com.dranolor.travel.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration whose space around each item comes from getItemOffsets(position), in px. A
 * ColorDecoration also paints that space in its color, which draws grid lines.
 */
public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is shared by all items; its color is set again before each item is drawn.
     */
    private final Paint mPaint = new Paint();

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that no longer have an adapter position, such as ones being removed, keep the
        // insets that RecyclerView passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Decoration decoration = getItemOffsets(position);
        outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so bands are drawn for visible items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            // A plain Decoration leaves its space unpainted.
            if (!(decoration instanceof ColorDecoration)) {
                continue;
            }
            mPaint.setColor(((ColorDecoration) decoration).decorationColor);
            // The top and bottom bands run from left to right, which spans the side insets too, so
            // they also cover the corners. For example, with child bounds 100..300 and side insets
            // of 2, they span 98..302.
            int left = child.getLeft() - decoration.left;
            int right = child.getRight() + decoration.right;
            c.drawRect(left, child.getTop() - decoration.top, right, child.getTop(), mPaint);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + decoration.bottom, mPaint);
            // The side bands cover only the child's own height, because the top and bottom bands
            // already fill the corners.
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
        }
    }

    public static class Decoration {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class ColorDecoration extends Decoration {
        /**
         * Color int passed straight to Paint.setColor, so its alpha also counts.
         */
        public int decorationColor;
    }
}
