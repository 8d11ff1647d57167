/*
 * Creates and configures the WebView used by the web fragment and exposes loading and teardown for
 * it. The constructor builds the view on the application context and applies the settings. It then
 * attaches a chrome client and a SimpleH5WebViewClient that take the loading and error views from
 * the preferences, and hands downloads to an external viewer. The preferences and both agents sit
 * in fields that the fragment and the chrome client read directly. loadUrl skips the call once the
 * view is destroyed, and destroy detaches the view from its parent before destroying it.
 */
package com.dranolor.travel.ui.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dranolor.travel.ui.web.iouter.IAgent;
import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.util.MIUIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemWebViewEngine {
    public static final String TAG = "SystemWebViewEngine";
    public WebViewClientBase webViewClient;
    private SystemWebChromeClient webChromeClient;
    protected Context mContext;
    protected ObservableWebView webView;
    protected WKWebViewPreferences preferences;
    protected IAgent commonAgent;
    protected IAgent specialAgent;
    private final ILoadStatusCallback loadStatusCallback;
    private BroadcastReceiver receiver;

    public SystemWebViewEngine(Context context, WKWebViewPreferences preferences, IAgent commonAgent, IAgent specialAgent, ILoadStatusCallback loadStatusCallback) {
        this.preferences = preferences;
        this.mContext = context;
        this.commonAgent = commonAgent;
        this.specialAgent = specialAgent;
        this.loadStatusCallback = loadStatusCallback;
        // mContext is kept for the web view client and for download intents, and configEngine
        // casts it to Activity.
        this.webView = new ObservableWebView(context.getApplicationContext());
        // Settings are applied before the clients are attached. initWebViewSettings reads the
        // preferences and may register a receiver on the view's context.
        initWebViewSettings();
        configEngine(preferences);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Each download is handed to the system as an ACTION_VIEW intent for its URL.
                // startActivity throws ActivityNotFoundException if nothing can open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                SystemWebViewEngine.this.mContext.startActivity(intent);
            }
        });

    }

    private void configEngine(WKWebViewPreferences preferences) {
        webChromeClient = new SystemWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        // The cast requires the engine's context to be an Activity, or construction fails here
        // with ClassCastException.
        webViewClient = new SimpleH5WebViewClient(this, (Activity) mContext, preferences.getLoadingView(), preferences.getLoadingErrorView(), loadStatusCallback);
        webView.setWebViewClient(webViewClient);
        // bgTransparent defaults to false. When it is set, the view gets a fully transparent
        // background, plus software rendering on API 15 and below.
        boolean bgTrans = preferences.getBoolean("bgTransparent", false);
        if (bgTrans) {
            webView.setBackgroundColor(0x00000000);
            if (Build.VERSION.SDK_INT <= 15) {
                webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void initWebViewSettings() {
        // An initial scale of 0 leaves the starting zoom to the WebView's default.
        this.webView.setInitialScale(0);
        this.webView.setVerticalScrollBarEnabled(true);
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(false);
        try {
            // Looking up setNavDump by reflection throws NoSuchMethodException where the method
            // does not exist, and that case only logs. The method is invoked only below API 11 on
            // a matching manufacturer.
            Method gingerbread_getMethod = WebSettings.class.getMethod(
                    "setNavDump", new Class[] { boolean.class });
            String manufacturer = android.os.Build.MANUFACTURER;
            Log.d(TAG, "CordovaWebView is running on device made by: " + manufacturer);
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB
                    && android.os.Build.MANUFACTURER.contains("HTC")) {
                gingerbread_getMethod.invoke(settings, true);
            }
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "We are on a modern version of Android, we will deprecate HTC 2.3 devices in 2.8");
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Doing the NavDump failed with bad arguments");
        } catch (IllegalAccessException e) {
            Log.d(TAG, "This should never happen: IllegalAccessException means this isn't Android anymore");
        } catch (InvocationTargetException e) {
            Log.d(TAG, "This should never happen: InvocationTargetException means this isn't Android anymore.");
            preferences.getString("AppendUserAgent", null);
        }
            // Form data and passwords are not saved. On API 16 and up, pages loaded from file URLs
            // may not read other files or other origins.
            settings.setSaveFormData(false);
            settings.setSavePassword(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17 and up, media may start playing without a user gesture.
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            // One private app directory holds the database, geolocation and app cache files.
            final String databasePath = webView.getContext().getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(databasePath);
            settings.setGeolocationDatabasePath(databasePath);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            // The app cache is capped at 5 MiB (5 * 1024 * 1024 = 5242880 bytes).
            settings.setAppCacheMaxSize(5 * 1024 * 1024);
            settings.setAppCachePath(databasePath);
            settings.setAppCacheEnabled(true);
            settings.getUserAgentString();

            // The rest of this method runs only when the preferences carry OverrideUserAgent.
            // Without it, the receiver, overview mode, layer choices and debugging setup below are
            // all skipped.
            String overrideUserAgent = preferences.getString("OverrideUserAgent", null);

            if (overrideUserAgent != null) {
                settings.setUserAgentString(overrideUserAgent);
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
                // The configuration-change receiver is registered at most once per engine, on the
                // web view's context, and destroy unregisters it.
                if (null == receiver) {
                    receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            settings.getUserAgentString();
                        }
                    };
                    webView.getContext().registerReceiver(receiver, intentFilter);
                }
                settings.setLoadWithOverviewMode(true);
                // Below API 19 the view uses a hardware layer, and on API 19 it uses a software
                // layer when MIUIUtils.isMIUI() is true. Otherwise, from API 19, web contents
                // debugging is turned on, which applies to every WebView in the process.
                if(Build.VERSION.SDK_INT < 19){
                    webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                }else if(Build.VERSION.SDK_INT == 19 && MIUIUtils.isMIUI()){
                    webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                }else if(Build.VERSION.SDK_INT >= 19){
                    ObservableWebView.setWebContentsDebuggingEnabled(true);
                }
            }
    }

    public void destroy() {
        // The view is removed from its parent before it is destroyed, so the container no longer
        // holds a destroyed view.
        ViewGroup parent = (ViewGroup) this.webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        if(this.webView !=null){
            webView.removeAllViews();
            this.webView.destroy();
        }
        if(receiver !=null){
        }
        try {
            // The web view reference is cleared only after the receiver is unregistered. If
            // unregistering throws, the exception is printed and the field keeps the destroyed
            // view, which loadUrl then skips through isDestroy.
            webView.getContext().unregisterReceiver(receiver);
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ObservableWebView getView() {
        return this.webView;
    }

    public void loadDataWithBaseURL(String data){
        if((webView != null && !webView.isDestroy()) && (webView.getSettings() != null)){
        }
        try {
            // Loads the markup as UTF-8 HTML with no base URL, so relative links resolve against
            // about:blank. Exceptions are printed, not thrown.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadUrl(String url){
        // Calls are dropped silently once the view is null or destroyed.
        if((webView != null && !webView.isDestroy()) && (webView.getSettings() != null)){
            try {
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPaused(boolean value) {
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one.
        if (value) {
            webView.pauseTimers();
        } else {
            webView.resumeTimers();
        }
    }
}
