package com.dranolor.travel.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.RxManager;
import com.dranolor.travel.App;
import com.dranolor.travel.AppPreference;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.google.gson.Gson;

import rx.functions.Action0;

/**
 * Login state: the logged-in user and the session token, both kept in the app's preferences.
 */
public class UserManager {

    private static UserManager sInstance;

    private final AppPreference mPreference;
    private User mUser;

    private UserManager(AppPreference preference) {
        mPreference = preference;
    }

    /**
     * One per application: a new App (a new process, or a new test) gets its own.
     */
    public static synchronized UserManager getInstance() {
        // Rebuilt when App hands out a different preference object, so a user cached for an
        // earlier App is never returned.
        if (sInstance == null || sInstance.mPreference != App.getPreference()) {
            sInstance = new UserManager(App.getPreference());
        }
        return sInstance;
    }

    /**
     * The logged-in user, read once from the preferences and then kept; null when no one is logged in.
     */
    public User getUserInfo() {
        // Read once, then cached. setUserInfo replaces the cache, so it stays in step with the
        // preferences.
        if (mUser == null) {
            String json = mPreference.getUser();
            if (!TextUtils.isEmpty(json)) {
                mUser = new Gson().fromJson(json, User.class);
            }
        }
        return mUser;
    }

    /**
     * Runs action when a user is logged in; otherwise opens the login screen.
     */
    public void isLogin(Context context, Action0 action) {
        if (isLogin()) {
            action.call();
        } else {
            LoginActivity.start(context);
        }
    }

    public static boolean isLogin() {
        // Being logged in needs both a stored user and a non-empty token. Either one alone counts
        // as logged out.
        return getInstance().getUserInfo() != null && !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return App.getPreference().getToken();
    }

    /**
     * Stores a user that has just logged in, with its token as the session token.
     */
    public static void setUserInfo(User user) {
        setUserInfo(user, true);
    }

    /**
     * Stores user; saveToken false keeps the session token (the user comes from a profile update, not
     * from a login). Screens showing the user refill on "user_info_updata".
     */
    public static void setUserInfo(User user, boolean saveToken) {
        // The cache is set first, so getUserInfo returns the new user, or null, from here on.
        getInstance().mUser = user;
        App.getPreference().setUser(user == null ? null : new Gson().toJson(user));
        if (saveToken) {
            // With saveToken, a null user passes a null token as well.
            App.getPreference().setToken(user == null ? null : user.getToken());
        }
        // Posted for a null user too, so screens also hear of a logout.
        RxManager.getInstance().post("user_info_updata", user);
    }

    /**
     * Owner tag of the daily-audio rows: the session token, "" for a guest.
     */
    public static String getAudioTableToken() {
        return isLogin() ? getToken() : "";
    }

    /**
     * Owner tag that older download records carry: the session token, "" for a guest.
     */
    public static String getDownloadRecordTableToken() {
        return isLogin() ? getToken() : "";
    }

    /**
     * Owner tag of new download records: the user id, "" for a guest.
     */
    public static String getDownloadRecordTableUserId() {
        // isLogin has checked getUserInfo for null, so this call is safe to dereference.
        return isLogin() ? getInstance().getUserInfo().getUser_id() : "";
    }
}
