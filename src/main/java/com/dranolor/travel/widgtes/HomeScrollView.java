/*
 * Scroll container that reports every scroll position change to at most one listener registered
 * through setScrollViewListener, passing the new and previous offsets.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class HomeScrollView extends NestedScrollView {
    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollViewListener {

        /**
         * x and y are the new scroll offsets, and oldx and oldy are the offsets before this
         * change.
         */
        void onScrollChanged(HomeScrollView scrollView,
                             int x, int y, int oldx, int oldy);

    }

    private ScrollViewListener scrollViewListener = null;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class updates its own state first, so the listener sees the view after the
        // scroll has been applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
