/*
 * Loading overlay that inflates its layout into itself with a white background. show and hide
 * switch between VISIBLE and GONE.
 */
package com.dranolor.travel.ui.web.loadingstatusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.web.iouter.ILoadingView;

/**
 * Html 加载中的视图
 */

public class LoadingView extends LinearLayout implements ILoadingView {

    public LoadingView(final Context context) {
        super(context);
        // With a root given, inflate returns the root, so the cast yields this view and the
        // background is set on the LoadingView itself.
        LinearLayout inflate = (LinearLayout) inflate(context, R.layout.widget_loading_view, this);
        inflate.setBackgroundResource(R.color.color_white);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // GONE also frees the layout space, unlike INVISIBLE.
        this.setVisibility(GONE);
    }

}
