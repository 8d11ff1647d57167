package com.dranolor.travel.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that measures all its items, so a wrap_content RecyclerView inside a scrolling
 * parent takes the full height of its content (the layout manager's auto-measure does the work).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure has a wrap_content RecyclerView lay out its items while measuring. In an
        // unbounded parent that is every item, so none are recycled.
        setAutoMeasureEnabled(true);
    }
}
