package com.dranolor.travel.util;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL checks before a download starts.
 */
public class UrlUtil {

    /**
     * True for a well-formed http or https URL with a host.
     */
    public static boolean checkUrlValid(String url) {
        // Null and "" are rejected before parsing.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URL u = new URL(url);
            return ("http".equals(u.getProtocol()) || "https".equals(u.getProtocol()))
                    && !TextUtils.isEmpty(u.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
