package com.lzy.widget.loadmore;

import android.view.View;
import android.widget.AbsListView;

/**
 * Container for a paged list. The registered handler loads the next page and must end each load by
 * calling loadMoreFinish or loadMoreError.
 */
public interface LoadMoreContainer {

    /**
     * Receives onLoadMore whenever the container asks for the next page.
     */
    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * 是否支持自动加载。
     *
     * @param enable false为不支持，true为支持，默认支持
     */
    void setAutoLoadMore(boolean enable);

    /**
     * 加载更多的View。可通过继承{@link LoadMoreHandler}自定义
     *
     * @param loadMoreView View
     */
    void setLoadMoreView(View loadMoreView);

    /**
     * 配置{@link LoadMoreView}的样式。可通过继承{@link LoadMoreUIHandler}自定义
     *
     * @param handler LoadMoreUIHandler
     */
    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    /**
     * 加载更多完成时调用
     *
     * @param emptyResult 是否是空结果
     * @param hasMore     是否还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * 加载更多失败时调用
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void loadMoreError(int errorCode, String errorMessage);

    /**
     * 是否显示第一页加载更多的样式
     *
     * @param show 加载更多的样式是否可见
     */
    void setShowLoadingForFirstPage(boolean show);

    void setOnScrollListener(AbsListView.OnScrollListener l);
}
