/*
 * Shrinks each ViewPager page vertically as it slides away from the centre, never below 80 percent
 * of its height, so the centred page stands taller than its neighbours.
 */
package com.dranolor.travel.ui.me.customer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CustomerTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1){ //a页滑动至b页 ； a页从 0.0 ~-1 ；b页从1 ~ 0.0
            // The scale is 1 minus the distance from centre, clamped below: at 0.1 it is 0.9, and
            // at 0.5 the clamp gives 0.8.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleY(MIN_SCALE);
        }
    }
}
