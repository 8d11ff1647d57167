/*
 * At inflate time, takes its first child as a ListView and sets its own scroll listener on it.
 * That listener passes every event on and calls onReachBottom once the last row is visible. A load
 * starts from there, or from a tap on the footer, but only when none is running and either there
 * is more to load or the list is empty with first-page loading on. The UI handler is told about
 * waiting, loading, finishing and errors. After each load, loadMoreFinish or loadMoreError must be
 * called, or the loading flag stays set and no further load starts.
 */
package com.lzy.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Wraps the ListView that is its first child. When the list is scrolled to its last row and
 * there is a next page (or the list is still empty and the first page is to be loaded here),
 * the handler is asked for it once, until loadMoreFinish or loadMoreError is called.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    private ListView mListView;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private View mFooterView;
    private boolean mAutoLoadMore = true;
    private boolean mShowLoadingForFirstPage;
    private boolean mIsLoading;
    private boolean mHasMore;
    private boolean mListEmpty = true;
    private boolean mLoadError;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast fails unless the first child is a ListView. The list's real listener is set
        // here; this class's setOnScrollListener only stores the listener to pass events on to.
        mListView = (ListView) getChildAt(0);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // onScroll fires repeatedly while the last row stays visible, and the loading
                // check in tryToPerformLoadMore keeps this to one request. Example: with 10 rows,
                // first visible 6 and 4 visible, 6 + 4 = 10 counts as the bottom.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onReachBottom();
                }
            }
        });
    }

    private void onReachBottom() {
        // After an error, reaching the bottom does nothing until loadMoreFinish clears the flag. A
        // tap on the footer still calls tryToPerformLoadMore directly.
        if (mLoadError) {
            return;
        }
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else if (mHasMore && mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void tryToPerformLoadMore() {
        // Example: with no more pages, a load is allowed only if the list is empty and first-page
        // loading was switched on.
        if (mIsLoading || !(mHasMore || (mListEmpty && mShowLoadingForFirstPage))) {
            return;
        }
        mIsLoading = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void setAutoLoadMore(boolean enable) {
        mAutoLoadMore = enable;
    }

    /**
     * The view becomes the list's footer; a tap on it asks for the next page.
     */
    @Override
    public void setLoadMoreView(View loadMoreView) {
        if (mFooterView != null) {
            // Any earlier footer is removed first, so only one load-more view is attached.
            mListView.removeFooterView(mFooterView);
        }
        mFooterView = loadMoreView;
        mFooterView.setOnClickListener(v -> tryToPerformLoadMore());
        mListView.addFooterView(mFooterView);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoadError = false;
        mListEmpty = emptyResult;
        mIsLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mIsLoading = false;
        mLoadError = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }

    @Override
    public void setShowLoadingForFirstPage(boolean show) {
        mShowLoadingForFirstPage = show;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }
}
