/*
 * Keeps named settings as strings in a map, alongside the loading view and the error view. The
 * typed getters read the map and return the caller's default when a name has no value.
 */
package com.dranolor.travel.ui.web;

import com.dranolor.travel.ui.web.iouter.ILoadingErrorView;
import com.dranolor.travel.ui.web.iouter.ILoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a web engine: named string values (e.g. "AppendUserAgent") and the views shown
 * while a page loads and when it fails.
 */
public class WKWebViewPreferences {

    private final Map<String, String> mValues = new HashMap<>();
    private ILoadingView mLoadingView;
    private ILoadingErrorView mLoadingErrorView;

    public void set(String name, String value) {
        // Setting a name again replaces its value. A null value reads back as unset, so the
        // getters return the default.
        mValues.put(name, value);
    }

    public String getString(String name, String defaultValue) {
        String value = mValues.get(name);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = mValues.get(name);
        // Only "true", in any case, gives true. Any other stored text gives false, not the
        // default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public ILoadingView getLoadingView() {
        // Null until setLoadingView is called.
        return mLoadingView;
    }

    public void setLoadingView(ILoadingView loadingView) {
        mLoadingView = loadingView;
    }

    public ILoadingErrorView getLoadingErrorView() {
        return mLoadingErrorView;
    }

    public void setLoadingErrorView(ILoadingErrorView loadingErrorView) {
        mLoadingErrorView = loadingErrorView;
    }
}
