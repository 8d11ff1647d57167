/*
 * Contract for a loading indicator that exposes its View, show and hide.
 */
package com.dranolor.travel.ui.web.iouter;

import android.view.View;

/**
 * Loading 接口
 */

public interface ILoadingView {
    View getView();

    /**
     * 显示
     */
    void show();

    /**
     * 隐藏
     */
    void hide();
}
