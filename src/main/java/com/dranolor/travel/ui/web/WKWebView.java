package com.dranolor.travel.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that remembers whether it was destroyed, so late callbacks can leave it alone.
 */
public class WKWebView extends WebView {

    private boolean mDestroy;

    public WKWebView(Context context) {
        super(context);
    }

    public WKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True from the first destroy call on. The WebView must not be used after that.
     */
    public boolean isDestroy() {
        return mDestroy;
    }

    @Override
    public void destroy() {
        // Set before super.destroy so callbacks that run during destroy already see it.
        mDestroy = true;
        super.destroy();
    }
}
