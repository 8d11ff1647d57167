/*
 * Callbacks given the WebView and URL for URL-override and page-finished events.
 */
package com.dranolor.travel.ui.web.iouter;

import android.webkit.WebView;

/**
 * H5 页面加载状态回调
 */

public interface ILoadStatusCallback {
    void shouldOverrideUrlLoading(WebView view, String url);

    void onPageFinished(WebView view, String url);
}
