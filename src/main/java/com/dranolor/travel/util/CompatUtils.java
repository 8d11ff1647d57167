/*
 * Runs UI actions one way on API level 11 and below and another way above it, passing the "compat"
 * flag and the API level to a callback. runAction calls the callback at once; its View variant, on
 * newer levels, waits until the view has been laid out with a non-zero width. runViewVisibleAction
 * shows or hides a view directly on old levels and with a 300 ms alpha fade on newer ones.
 */
package com.dranolor.travel.util;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

public class CompatUtils {
    public static interface OnCompatListener {
        void action(boolean isCompat, int apiVersion);
    }

    public static void runAction(OnCompatListener listener) {
        if (listener != null) {
            // Compat means API 11 or lower: API 10 gives true, API 21 gives false.
            boolean isCompat = 11 >= android.os.Build.VERSION.SDK_INT;
            listener.action(isCompat, Build.VERSION.SDK_INT);
        }
    }

    public static void runAction(final View view, final OnCompatListener listener) {
        if (listener != null) {
            final boolean isCompat = 11 >= android.os.Build.VERSION.SDK_INT;
            if (isCompat) {
                listener.action(isCompat, Build.VERSION.SDK_INT);
            } else {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width = view.getWidth();
                        // Layout passes can run before the view has a size; waiting for a non-zero
                        // width and removing the listener first makes the callback fire once, with
                        // a measured view.
                        if (width != 0) {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            listener.action(isCompat, Build.VERSION.SDK_INT);
                        }
                    }
                });
            }
        }

    }

    public static void runViewVisibleAction(@NonNull final View view, final boolean show) {
        boolean isCompat = 11 >= android.os.Build.VERSION.SDK_INT;
        if (isCompat) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            // The view is made visible before the fade so a fade-in can be seen; on hide it
            // becomes GONE only when the fade ends.
            view.setVisibility(View.VISIBLE);
            ViewCompat.animate(view).alpha(show ? 1f : 0f).setDuration(300).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    view.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
