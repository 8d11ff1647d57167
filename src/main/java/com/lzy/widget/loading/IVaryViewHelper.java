package com.lzy.widget.loading;

import android.content.Context;
import android.view.View;

/*
 * 布局切换帮助类，所有的布局实现该接口即可
 */
public interface IVaryViewHelper {

    /**
     * @return 被替换的布局
     */
    View getCurrentLayout();

    /**
     * @return 主需要被替换的布局View
     */
    View getView();

    /**
     * @return 返回Context
     */
    Context getContext();

    /**
     * 恢复被替换的布局视图
     */
    void restoreView();

    /**
     * 用提供的布局替换被替换的布局
     *
     * @param layout 需要显示的布局对象
     */
    void showLayout(View layout);

    /**
     * 根据资源id通过LayoutInflater获取布局对象
     *
     * @param id 布局文件的Res id
     */
    View inflate(int id);
}
