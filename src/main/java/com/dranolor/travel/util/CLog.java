/*
 * Passes messages to android.util.Log at debug or error level, under the caller's tag or this
 * class's TAG.
 */
package com.dranolor.travel.util;

import android.util.Log;

/**
 * Logcat shortcuts; the one-argument forms log under a common tag.
 */
public class CLog {

    private static final String TAG = "CLog";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
