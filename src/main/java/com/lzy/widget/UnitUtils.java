/*
 * Static helpers converting between dp, sp and px with the context's display metrics, plus a
 * formatter that turns a byte count into a string in KB, MB, GB or TB with two decimals.
 */
package com.lzy.widget;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigDecimal;

public class UnitUtils {
    /**
             * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue)
    {
        // Returns -1 when the context is null. Otherwise the result is truncated, e.g. 2.5 dp at
        // density 1.5 is 3.75 and comes back as 3.
        int px = -1;
        if (context != null)
        {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                    .getDisplayMetrics());
        }
        return px;
    }

    /**
             * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest integer, e.g. 100 px
        // at density 3 is 33.33 + 0.5, giving 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
             * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue)
    {
        // Also -1 for a null context, with the result truncated like dip2px.
        int px = -1;
        if (context != null)
        {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources()
                    .getDisplayMetrics());
        }
        return px;
    }


    /**
             * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float px2sp(Context context, float pxValue)
    {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // No rounding is done, and unlike the other conversions the result stays a float.
        return (pxValue / fontScale);
    }






    public static String getFormatSize(double size)
    {
        // Anything under 1024 returns "0K" at once.
        double kiloByte = size / 1024;
        if (kiloByte < 1)
        {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            // Example: 1536 bytes gives 1.5. Double.toString hands BigDecimal the decimal text,
            // and rounding half-up to two places yields "1.50KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        // Each step divides by 1024, and the first unit whose value is below 1 step up is the one
        // printed.
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}
