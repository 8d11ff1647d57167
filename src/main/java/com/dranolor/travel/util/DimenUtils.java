package com.dranolor.travel.util;

import android.content.Context;

/**
 * Unit conversion for sizes set in code.
 */
public class DimenUtils {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
