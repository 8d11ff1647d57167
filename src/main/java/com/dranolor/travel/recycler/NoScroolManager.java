package com.dranolor.travel.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager that never scrolls vertically, so the enclosing container scrolls instead.
 */
public class NoScroolManager extends GridLayoutManager {

    public NoScroolManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
