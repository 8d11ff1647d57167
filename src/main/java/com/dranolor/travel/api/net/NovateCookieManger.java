/*
 * Implements OkHttp's CookieJar by storing each host's cookies as a set of cookie strings under
 * the host name. Saving merges the incoming cookies into the stored ones and drops any that have
 * expired; loading parses the strings back and keeps only unexpired cookies that match the request
 * URL. Both methods are synchronized, so one host's read-merge-write cannot interleave with
 * another call.
 */
package com.dranolor.travel.api.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in SharedPreferences so they last across runs.
 */
public class NovateCookieManger implements CookieJar {

    private static final String PREFS = "cookies";

    private final SharedPreferences mPrefs;

    public NovateCookieManger(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Keyed by name, domain and path: because incoming cookies are put after the stored ones,
        // a new cookie with the same key replaces the old one.
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) {
            kept.put(key(cookie), cookie);
        }
        for (Cookie cookie : cookies) {
            kept.put(key(cookie), cookie);
        }
        long now = System.currentTimeMillis();
        Set<String> stored = new HashSet<>();
        for (Cookie cookie : kept.values()) {
            // A server that deletes a cookie by sending a past expiry falls out here and is not
            // written back.
            if (cookie.expiresAt() > now) {
                stored.add(cookie.toString());
            }
        }
        // Replaces the host's whole stored set with the merged one.
        mPrefs.edit().putStringSet(url.host(), stored).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : mPrefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            // Cookie.parse returns null for text it cannot parse against this URL, and such
            // entries are skipped.
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
