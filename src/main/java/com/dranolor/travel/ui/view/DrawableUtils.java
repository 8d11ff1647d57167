/*
 * Builds drawables and color lists in code: a GradientDrawable with a shape type, corner radius,
 * stroke and fill, and pressed/normal selectors for drawables and for colors. Both selectors list
 * the pressed state first, because each lookup takes the first entry that matches and an empty
 * state set matches every state.
 */
package com.dranolor.travel.ui.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds shape backgrounds and pressed-state selectors in code.
 */
public class DrawableUtils {

    /**
     * A shape of the given GradientDrawable type with corner radius, stroke and fill.
     */
    public static GradientDrawable getShape(int shape, int radius, int strokeWeight, int strokeColor, int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // The int radius, in px, is widened to the float that setCornerRadius takes.
        drawable.setCornerRadius(radius);
        // A strokeWeight of 0 draws no outline.
        drawable.setStroke(strokeWeight, strokeColor);
        drawable.setColor(solidColor);
        return drawable;
    }

    public static StateListDrawable getSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches any state, so it must come after pressed; in the other order
        // the pressed drawable would never show.
        selector.addState(new int[]{}, normal);
        return selector;
    }

    public static ColorStateList getColorSelector(int normalColor, int pressedColor) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, normalColor});
    }
}
