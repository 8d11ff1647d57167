package com.dranolor.travel.ui.web.iouter;

import android.view.View;

import com.dranolor.travel.ui.web.IReload;

/**
 * 加载失败的空白层
 */

public interface ILoadingErrorView {
    /**
     * 获取空白层
     */
    View getView();

    /**
     * 显示层
     */
    void show();

    /**
     * 隐藏层
     */
    void hide();

    /**
     * 设置刷新回调
     */
    void callRefresh(IReload iReload);
}
