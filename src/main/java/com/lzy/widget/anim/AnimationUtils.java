/*
 * Color interpolation and a short press animation for views; the animation runs through the
 * NineOldAndroids animator.
 */
package com.lzy.widget.anim;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

public class AnimationUtils {

    /**
     * Color between startValue (fraction 0) and endValue (fraction 1), each ARGB channel
     * interpolated linearly.
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        // Each channel is shifted down and masked to 0–255. The mask matters for alpha: shifting a
        // color whose alpha is above 127 keeps the sign bits, since the shift is arithmetic.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0 + (int)(0.5 × 255) = 127 for
        // red, green and blue, so the result is 0xFF7F7F7F.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR))) << 16)
                | ((startG + (int) (fraction * (endG - startG))) << 8)
                | (startB + (int) (fraction * (endB - startB)));
    }

    /**
     * Press feedback: the view shrinks a little and springs back.
     */
    public static void startViewImageAnim(View view) {
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f, 1f))
                .setDuration(200)
                .start();
    }
}
