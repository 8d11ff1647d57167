/*
 * Styles a TextView as a badge only when the layout gives it no background: a red drawable with a
 * 10 dp corner radius, white text and centered gravity. If the layout sets a background, it also
 * keeps its own text color and gravity. hide only sets the view to GONE.
 */
package com.lzy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small count badge: white text on a red pill, unless the layout gives another background.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            background.setCornerRadius(UnitUtils.dip2px(context, 10));
            setBackgroundDrawable(background);
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
