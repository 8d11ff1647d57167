package com.dranolor.travel.widgtes.alertview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * How an AlertBuilder dialog comes in.
 */
public enum Effectstype {
    /**
     * Slides up from the bottom of the screen while fading in.
     */
    SlideBottom;

    void start(View view, long duration) {
        // The panel starts half a screen height below its place (960 px on a 1920 px screen) and
        // ends at 0 while fading in.
        float from = view.getResources().getDisplayMetrics().heightPixels / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.setDuration(duration);
        set.start();
    }
}
