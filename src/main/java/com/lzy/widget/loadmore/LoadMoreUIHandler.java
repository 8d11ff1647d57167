package com.lzy.widget.loadmore;

/**
 * 加载更多组件的状态刷新接口
 */
public interface LoadMoreUIHandler {

    /**
     * 开始加载更多
     *
     * @param container LoadMoreContainer
     */
    void onLoading(LoadMoreContainer container);

    /**
     * 加载更多完成时回调
     *
     * @param container  LoadMoreContainer
     * @param empty      数据是否为空
     * @param hasMoreData 是否还有更多数据
     */
    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMoreData);

    /**
     * 等待加载更多, 释放pulltorefresh
     *
     * @param container LoadMoreContainer
     */
    void onWaitToLoadMore(LoadMoreContainer container);

    /**
     * 加载更多错误回调
     *
     * @param container    LoadMoreContainer
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
