package com.dranolor.travel.ui.me.customer;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text span that hands the click to a View.OnClickListener.
 */
public class Clickable extends ClickableSpan {

    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The listener is not checked when the span is built; a null one fails only when the text
        // is clicked.
        mListener.onClick(widget);
    }
}
