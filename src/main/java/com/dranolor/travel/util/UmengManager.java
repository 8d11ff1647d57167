/*
 * Switches push delivery on or off through the push agent's singleton, always fetched with the
 * application context. A single lazily created instance holds one callback, which both calls share
 * and which only logs the outcome.
 */
package com.dranolor.travel.util;

import com.dranolor.travel.App;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

/**
 * Turns the push service on or off for this device, following the user's push setting.
 */
public class UmengManager {

    private static final String TAG = "UmengManager";

    private static volatile UmengManager sInstance;

    /**
     * Shared by enable and disable, so its log lines do not say which of the two requests
     * finished.
     */
    private final IUmengCallback mCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            CLog.d(TAG, "push switch done");
        }

        @Override
        public void onFailure(String s, String s1) {
            CLog.d(TAG, "push switch failed: " + s + ", " + s1);
        }
    };

    public static UmengManager getInstance() {
        if (sInstance == null) {
            synchronized (UmengManager.class) {
                if (sInstance == null) {
                    sInstance = new UmengManager();
                }
            }
        }
        return sInstance;
    }

    public void enablePush() {
        PushAgent.getInstance(App.getAppContext()).enable(mCallback);
    }

    public void disablePush() {
        PushAgent.getInstance(App.getAppContext()).disable(mCallback);
    }
}
