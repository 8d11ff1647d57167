/*
 * Error overlay that inflates its layout into itself and forwards a tap on the inner error area to
 * the IReload supplied through callRefresh. show and hide switch between VISIBLE and GONE.
 */
package com.dranolor.travel.ui.web.loadingstatusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.web.IReload;
import com.dranolor.travel.ui.web.iouter.ILoadingErrorView;

/**
 * 加载失败时点击刷新的视图
 */

public class LoadingErrorView extends LinearLayout implements ILoadingErrorView {
    IReload reloadCallback = null;

    public LoadingErrorView(final Context context) {
        super(context);
        // Passing this as root adds the inflated layout as children of this view.
        LoadingErrorView.this.inflate(context, R.layout.widget_loading_error_view, this);
        // The callback is read at click time and starts null, so callRefresh must be called before
        // the user can tap.
        findViewById(R.id.ll_widget_error_view).setOnClickListener(v -> reloadCallback.onRefreshClick());
    }

    @Override
    public void callRefresh(IReload reload) {
        this.reloadCallback = reload;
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

    /**
     * 隐藏
     */
    @Override
    public void hide() {
        this.setVisibility(GONE);
    }
}
