package com.lzy.widget.loadmore;

/**
 * The container is passed in so the handler can report finish or error.
 */
public interface LoadMoreHandler {
    /**
     * 加载更多
     *
     * @param container LoadMoreContainer
     */
    void onLoadMore(LoadMoreContainer container);
}
