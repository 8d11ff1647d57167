/*
 * An eagerly created singleton that starts CommonWebActivity with the URL and a "from" extra, but
 * only when fromUrl equals OPEN_WEBVIEW_SUBJECT; any other value does nothing.
 */
package com.dranolor.travel.ui.web;

import android.content.Context;
import android.content.Intent;

import com.dranolor.travel.ui.web.activity.CommonWebActivity;

/**
 * Description: 用来开启WebView
 */

public class WebViewOpenManager {

    private static WebViewOpenManager ourInstance = new WebViewOpenManager();

    public static WebViewOpenManager getInstance() {
        return ourInstance;
    }


    public void open(Context context, String fromUrl, String loadUrl) {
        if (WebViewConstant.OPEN_WEBVIEW_SUBJECT.equals(fromUrl)) {
            Intent intent = new Intent(context, CommonWebActivity.class);
            // A "?" is appended only when loadUrl has no query yet; composeLoadUrl does not
            // add another.
            intent.putExtra(WebViewConstant.KEY_INTENT_EXTRA_URL,
                    (loadUrl != null && loadUrl.contains("?")) ? loadUrl : loadUrl + "?");
            intent.putExtra(WebViewConstant.OPEN_WEBVIEW_FROM, WebViewConstant.OPEN_WEBVIEW_SUBJECT);
            context.startActivity(intent);
        }
    }

}
