package com.dranolor.travel.util;

import android.content.Context;

import com.lzy.widget.UnitUtils;

/**
 * Unit conversion for sizes set in code.
 */
public class DimenUtils {

    /** dp to pixels. */
    public static int dip2px(Context context, float dpValue) {
        // Depends on the context's display density. E.g. at density 2, 10 dp gives 20 px.
        return UnitUtils.dip2px(context, dpValue);
    }
}
