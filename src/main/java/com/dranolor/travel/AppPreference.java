/*
 * Login state, tokens, and display and playback choices, each under its own key in one private
 * preference file. Every setter writes a single key with apply(), which updates the in-memory
 * values at once and saves to disk in the background, so a getter called right after a setter
 * already sees the new value. Getters return a fixed default while a key has never been written.
 */
package com.dranolor.travel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences; handed out by App.getPreference().
 */
public class AppPreference {

    /**
     * The file name: changing it makes every getter return its default, because stored values stay
     * in the file under the old name.
     */
    private static final String NAME = "app_preference";

    /**
     * Keys under which values are already stored on devices: renaming one makes its getter fall
     * back to the default.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UMENG_TOKEN = "umeng_token";
    private static final String KEY_SHOW_GUIDE = "show_guide";
    private static final String KEY_TO_LOGIN = "to_login";
    private static final String KEY_LOGIN_WAY = "login_way";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_EXPIRE_DATA = "expire_data";
    private static final String KEY_FONT_SIZE = "user_choice_font_size";
    private static final String KEY_BUY_CART = "all_users_buy_cart_list";
    private static final String KEY_USER_PUSH = "user_push";
    private static final String KEY_DAILY_AUDIO_INDEX = "daily_audio_index";

    /**
     * getSharedPreferences returns the same instance for the same name within a process, so every
     * AppPreference shares these values.
     */
    private final SharedPreferences mSp;

    public AppPreference(Context context) {
        mSp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns "" rather than null when no token was ever saved, so callers test for an empty
        // string.
        return mSp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        mSp.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUmengToken() {
        return mSp.getString(KEY_UMENG_TOKEN, "");
    }

    public void setUmengToken(String umengToken) {
        mSp.edit().putString(KEY_UMENG_TOKEN, umengToken).apply();
    }

    public boolean isShowGuide() {
        // Defaults to true, so the guide counts as due on first run until setShowGuide(false) is
        // called.
        return mSp.getBoolean(KEY_SHOW_GUIDE, true);
    }

    public void setShowGuide(boolean showGuide) {
        mSp.edit().putBoolean(KEY_SHOW_GUIDE, showGuide).apply();
    }

    public boolean isToLogin() {
        return mSp.getBoolean(KEY_TO_LOGIN, false);
    }

    public void setToLogin(boolean toLogin) {
        mSp.edit().putBoolean(KEY_TO_LOGIN, toLogin).apply();
    }

    public void setLoginWay(String loginWay) {
        mSp.edit().putString(KEY_LOGIN_WAY, loginWay).apply();
    }

    /**
     * The logged-in user as JSON; null when no one is logged in.
     */
    public String getUser() {
        // Unlike the other string getters, this one defaults to null, which is what marks the
        // logged-out state.
        return mSp.getString(KEY_USER, null);
    }

    public void setUser(String userJson) {
        mSp.edit().putString(KEY_USER, userJson).apply();
    }

    public String getUserMobile() {
        return mSp.getString(KEY_USER_MOBILE, "");
    }

    public void setUserMobile(String mobile) {
        mSp.edit().putString(KEY_USER_MOBILE, mobile).apply();
    }

    public void setExpireData(String expireData) {
        mSp.edit().putString(KEY_EXPIRE_DATA, expireData).apply();
    }

    public int getUserChoiceFontSize() {
        // Returns 12 until the user picks a size.
        return mSp.getInt(KEY_FONT_SIZE, 12);
    }

    public void setUserChoiceFontSize(int fontSize) {
        mSp.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /**
     * The shopping carts of every user on this device, as one JSON list.
     */
    public String getAllUsersBuyCartList() {
        // Returns "" when no cart has been saved, so a caller must handle the empty string before
        // parsing it as JSON.
        return mSp.getString(KEY_BUY_CART, "");
    }

    public void setAllUsersBuyCartList(String json) {
        mSp.edit().putString(KEY_BUY_CART, json).apply();
    }

    public boolean getUserPush() {
        // Push is on by default until the user turns it off.
        return mSp.getBoolean(KEY_USER_PUSH, true);
    }

    public void setUserPush(boolean userPush) {
        mSp.edit().putBoolean(KEY_USER_PUSH, userPush).apply();
    }

    public int getDailtAudioIndex() {
        // Returns 0 until an index has been stored.
        return mSp.getInt(KEY_DAILY_AUDIO_INDEX, 0);
    }

    public void setDailtAudioIndex(int index) {
        mSp.edit().putInt(KEY_DAILY_AUDIO_INDEX, index).apply();
    }
}
