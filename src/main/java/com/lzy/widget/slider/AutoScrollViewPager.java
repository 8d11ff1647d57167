package com.lzy.widget.slider;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the guide screen. Its only caller pages it by hand, so no automatic paging is
 * started here.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Only the layout-inflation constructor exists, so this pager can be built only from XML.
     */
    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
