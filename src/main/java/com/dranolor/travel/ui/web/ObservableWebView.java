/*
 * A web view that reports each scroll change to one optional callback. It also tells that callback
 * when the visible bottom reaches the end of the content. Both constructors remove three named
 * JavaScript interfaces from the page.
 */
package com.dranolor.travel.ui.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * When scroll position changes the callback will act.
 */
public class ObservableWebView extends WKWebView {
    /**
     * Holds at most one callback; each set call replaces the previous one.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(final Context context) {
        super(context);
        removeBug();
    }

    public ObservableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        removeBug();
    }

    /**
     * 移除系统注入的接口，消除webview远程执行代码漏洞
     */
    private void removeBug(){
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        this.removeJavascriptInterface("accessibility");
        this.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 当页面的滑动位置变化的时候的回调事件
     */
    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a callback nothing is reported, and the end check is skipped.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);

            //当页面的滑动范围达到了页面内容的总长度的时候，会触发接下来的函数
            if (getHeight() + getScrollY() >= getContentHeight() * getScale() - 1) {
                mOnScrollChangedCallback.onScrollToEnd();
            }
        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * 当页面的滑动状态发生变化的时候的回调接口
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);

        /**
         *  当ObservableWebView滑动到了最底部的时候触发的事件
         */
        void onScrollToEnd();
    }
}
