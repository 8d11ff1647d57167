package com.dranolor.travel.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener for a horizontal list: when the list comes to rest, it scrolls on so the item
 * that is more than half visible at the start edge lines up with that edge.
 */
public class LayoutManager extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // smoothScrollBy ends in idle again, which calls this once more; dx is then 0 and the loop
        // stops.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View first = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
        if (first == null) {
            return;
        }
        int left = manager.getDecoratedLeft(first);
        int right = manager.getDecoratedRight(first);
        // When more than half of the first item is scrolled off the start (-left is over half its
        // width), scroll on by right to bring the next item to the edge; otherwise scroll back by
        // left. E.g. width 300: left -200 gives dx 100, left -100 gives dx -100.
        int dx = -left > (right - left) / 2 ? right : left;
        // At either end of the list the items cannot line up; scrolling there would never end.
        if (dx != 0 && recyclerView.canScrollHorizontally(dx)) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }
}
