/*
 * Logs page load timing through CLog and otherwise defers to the platform WebViewClient defaults.
 * onPageStarted stamps the start time and resets the last-event mark. Each resource load and each
 * string-based shouldOverrideUrlLoading call then logs the milliseconds since the previous event
 * and moves the mark forward. onPageFinished records the end time. Concrete clients must also
 * supply onReceiveCloseDialog.
 */
package com.dranolor.travel.ui.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranolor.travel.util.CLog;

public abstract class WebViewClientBase extends WebViewClient {
    private String TAG = "webviewClient";
    /**
     * Wall-clock timestamps in milliseconds. lastLoadTime is the mark that each logged gap is
     * measured from.
     */
    private long loadStartTime=0;
    private long loadEndTime=0;
    private long lastLoadTime=0;
    /**
     * Package-private abstract hook that every concrete client must implement.
     */
    abstract void onReceiveCloseDialog();



    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        //记录距上次加载的耗时
        long time=(System.currentTimeMillis()-lastLoadTime);
        CLog.d("czzzzz","______Loadtime:"+time+",url:"+url);
        lastLoadTime=System.currentTimeMillis();
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadEndTime=System.currentTimeMillis();
        CLog.d("czzzzz","onPageFinished____endTime:"+loadEndTime);
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadStartTime=System.currentTimeMillis();
        // Resetting the mark here makes the first resource gap of a page measure from its start.
        lastLoadTime=loadStartTime;
        CLog.d("czzzzz","onPageStarted_____time:"+lastLoadTime);
    }
    @TargetApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The API 21 request-based variant only defers to the platform and logs no gap, unlike the
        // string variant below.
        return super.shouldOverrideUrlLoading(view, request);

    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Logs the gap and moves the mark exactly as onLoadResource does, so navigations show up
        // in the same timing sequence.
        long time=(System.currentTimeMillis()-lastLoadTime);
        CLog.d("czzzzz","______Loadtime:"+time+",url:"+url);
        lastLoadTime=System.currentTimeMillis();
        return super.shouldOverrideUrlLoading(view, url);
    }
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }
    @TargetApi(21)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }
    @Override
    public void onReceivedLoginRequest(WebView view, String realm,String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
