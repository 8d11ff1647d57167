/*
 * Tracks one page load inside the web view and drives the loading overlay, the error overlay and
 * the caller's status callback from WebViewClient lifecycle events. onPageStarted clears the error
 * flag, passes the starting URL to the status callback and marks a load as in progress.
 * onPageFinished ends that state for real pages, reporting the finish and hiding the loading view
 * only while the web view is still alive. onReceivedError sets the error flag and, below API 21,
 * replaces the page with about:blank and shows the error view instead of the loading view. The
 * isCurrentlyLoading, mIsError and mTimer fields carry state between these callbacks.
 */
package com.dranolor.travel.ui.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.ui.web.iouter.ILoadingErrorView;
import com.dranolor.travel.ui.web.iouter.ILoadingView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Timer;

public class SimpleH5WebViewClient extends WebViewClientBase {
    private static final String TAG = "SimpleH5WebViewClient";

    private Activity activity;
    /** 最大超时时限 */
    public static final int MAX_TIME_OUT = 15000;
    /**
     * 页面加载的loadingView
     */
    private ILoadingView mLoadingView;
    /**
     * loading失败的Emptyview
     */
    private ILoadingErrorView mEmptyView;
    /**
     * 页面加载出错时是否属于异常
     */
    protected boolean mIsError;
    /**
     * 超时loading的定时器.
     */
    protected Timer mTimer;
    private final ILoadStatusCallback loadStatusCallback;

    /**
     * Keeps the loading view, error view and status callback taken from the engine's preferences.
     * All three are used later without null checks, so each must be non-null.
     */
    public SimpleH5WebViewClient(SystemWebViewEngine webViewEngine,Activity activity,ILoadingView mLoadingView,ILoadingErrorView mEmptyView,final ILoadStatusCallback loadStatusCallback) {
        this.activity = activity;
        this.mLoadingView = mLoadingView;
        this.mEmptyView = mEmptyView;
        this.loadStatusCallback = loadStatusCallback;
    }

    private InputStream getWebRequestInputStreamWithImageLoader(final String url, boolean checkHttpCache){
      return null;
    }

    /**
     * Only JPEG and PNG count, and the type is guessed from the file name alone. A null URL gives
     * false.
     */
    private boolean isUrlEndIsImg(String url){
        if(url != null){
            String type = HttpURLConnection.guessContentTypeFromName(url);
            if("image/jpeg".equals(type) || "image/png".equals(type)){
                return true;
            }
        }
        return false;
    }

    /**
     * True only for exactly "about:blank". The url must be non-null, or equals throws.
     */
    private boolean isValidStatistics(String url){
        if (url.equals("about:blank")) {
            return true;
        }
        return false;
    }

    /**
     * Returns early for every URL except about:blank.
     */
    private void statisticsH5LoadFail(String errorUrl){
        if(!isValidStatistics(errorUrl)){
            return;
        }

    }

    /**
     * The cast means any non-null view passed here must be a WKWebView, or a ClassCastException is
     * thrown. A destroyed view counts as invalid, so onPageFinished skips the callback and the
     * overlay after teardown.
     */
    private boolean isWebViewValid(WebView webView) {
        boolean isWebViewValid = webView != null && !((WKWebView)webView).isDestroy();
        return isWebViewValid;
    }
    /**
     * 是否正在加载页面.
     */
    boolean isCurrentlyLoading;


    @Override
    public void onReceiveCloseDialog() {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // about: pages, such as the about:blank loaded after an error, are ignored so they neither
        // hide the loading view nor report a finish.
        if (isCurrentlyLoading && !url.startsWith("about:")) {
            // When a timeout timer is pending, this finish cancels and clears it instead of
            // reporting. purge removes the cancelled tasks from its queue.
            if (mTimer == null) {
                if (isWebViewValid(webView)) {
                    isCurrentlyLoading = false;
                    loadStatusCallback.onPageFinished(webView, url);
                    mLoadingView.hide();
                }
            } else {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        mIsError = false;
        // The status callback's shouldOverrideUrlLoading is called at every page start with the
        // starting URL, before the loading flag is raised.
        loadStatusCallback.shouldOverrideUrlLoading(webView, url);
        isCurrentlyLoading = true;
    }



    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        mIsError = true;
        // On API 21 and up only the failure statistics hook runs and the page stays as it is.
        // Older versions load about:blank, which onPageFinished ignores, and swap the loading view
        // for the error view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statisticsH5LoadFail(failingUrl);
        } else {
            webView.loadUrl("about:blank");
            mLoadingView.hide();
            mEmptyView.show();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Marks the load as failed before the base handling, which in the platform WebViewClient
        // cancels the request.
        mIsError = true;
        super.onReceivedSslError(webView, handler, error);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("url", error.getUrl());
        param.put("type", "webview");
        param.put("error_type", "onReceivedSslError");
        param.put("error_msg", error.getCertificate());
        param.put("error_code", error.getPrimaryError());
    }

}
