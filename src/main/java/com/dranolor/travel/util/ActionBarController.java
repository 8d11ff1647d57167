package com.dranolor.travel.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen to match its title bar.
 */
public class ActionBarController {

    /**
     * Sets the status bar to the given colour resource (from Android 5 on; older systems keep
     * theirs). On a light colour the status bar icons turn dark (from Android 6 on) so they stay
     * visible.
     */
    public static void doSomeInActionBar(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for setStatusBarColor to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= 23) {
            // Brightness from 0 to 1 with the Rec. 601 weights. E.g. pure red (255, 0, 0) gives
            // 0.299, so the icons stay light.
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is changed; the other flags are kept.
            decor.setSystemUiVisibility(luminance > 0.5
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
