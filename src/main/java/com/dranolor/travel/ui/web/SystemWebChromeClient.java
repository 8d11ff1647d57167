/*
 * Handles storage quota requests and JavaScript alerts for one engine's web view. Every quota
 * request is granted the fixed 100 MiB limit. Each alert goes first to the engine's common agent,
 * then to the special agent if that agent exists and the common one returned false. The alert is
 * then confirmed without showing a dialog.
 */
package com.dranolor.travel.ui.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class SystemWebChromeClient extends WebChromeClient {

    private static final String LOG_TAG = "SystemWebChromeClient";

    /**
     * 100 * 1024 * 1024 bytes, that is 104857600.
     */
    private long MAX_QUOTA = 100 * 1024 * 1024;

    protected final SystemWebViewEngine parentEngine;

    private Context appContext;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
        // Reads the engine's webView field, so the engine must create its web view before building
        // this client.
        appContext = parentEngine.webView.getContext();
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(MAX_QUOTA);
    }
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        parseMessage(message);
        if(!parentEngine.commonAgent.promptOnJsAlert(message)){
            if(parentEngine.specialAgent != null){
                parentEngine.specialAgent.promptOnJsAlert(message);
            }
        }
        // Confirming the result and returning true tells the WebView the alert was handled, so no
        // system dialog appears and the page's alert call returns.
        result.confirm();
        return true;
    }

    public String parseMessage(String message) {
       if(TextUtils.isEmpty(message)){
            return null;
        }
        return null;
    }
}
