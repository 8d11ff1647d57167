package com.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.functions.Action0;

/**
 * Network state checks.
 */
public class NetWorkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        // The application context keeps the service lookup from holding an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetWorkState(Context context) {
        if (!isNetConnected(context)) {
            return "none";
        }
        // Anything connected that is not wifi reports "mobile", other connection types included.
        return isWifiConnected(context) ? "wifi" : "mobile";
    }

    /** Adds a time stamp parameter to a URL that already has its query part, so no cached page is shown. */
    public static String hackUrlAdd(String url) {
        // The url must already contain '?': "a?x=1" becomes "a?x=1&t=…", and "a?" becomes "a?t=…".
        // The stamp changes every millisecond.
        String separator = url.endsWith("?") || url.endsWith("&") ? "" : "&";
        return url + separator + "t=" + System.currentTimeMillis();
    }

    /** Runs the action when the network is up; otherwise tells the user. */
    public static void netWorkWrap(Context context, Action0 action) {
        if (isNetConnected(context)) {
            action.call();
        } else {
            // A fixed message, shown through the application context.
            ToastUtil.toast(context, "当前网络不可用");
        }
    }

    /** Runs the action when the network is up, the other one when it is not. */
    public static void netWorkWrap(Context context, Action0 action, Action0 noNetwork) {
        // Exactly one of the two runs, on the caller's thread.
        if (isNetConnected(context)) {
            action.call();
        } else {
            noNetwork.call();
        }
    }
}
