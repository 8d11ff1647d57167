package com.dranolor.travel.widgtes;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners, as RadiusImageView draws them.
 */
public class RoundCornerImageView extends RadiusImageView {

    /**
     * Uses the same rounded clip and adds no behavior of its own.
     */
    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
