/*
 * Wraps a click listener so every click first starts AnimationUtils.startViewImageAnim on the
 * clicked view and then passes the click to the wrapped listener when that is not null.
 */
package com.lzy.widget;

import android.view.View;

import com.lzy.widget.anim.AnimationUtils;

public class ViewImageClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ViewImageClickListener(View.OnClickListener listener)
    {
        this.listener = listener;
    }

    @Override public void onClick(View v)
    {
        AnimationUtils.startViewImageAnim(v);
        if (listener != null)
        {
            listener.onClick(v);
        }
    }
}
