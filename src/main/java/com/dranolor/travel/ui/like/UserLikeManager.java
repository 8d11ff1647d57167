/*
 * Keeps the liked items in memory in one process-wide instance, with separate lists for audios and
 * articles chosen by a type code. isLike looks an item up by resource id, addLike appends and
 * removeLike deletes. Any type code other than AUDIO_KEY or ARTICLE_KEY is ignored: isLike returns
 * false, addLike returns false without storing, and removeLike does nothing. getInstance builds
 * the single instance lazily with double-checked locking.
 */
package com.dranolor.travel.ui.like;

import android.text.TextUtils;
import android.util.Log;

import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UserLikeManager {

    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private volatile static UserLikeManager instance;
    private static final String TAG = "UserLikeManager";
    public static final int AUDIO_KEY = 1;
    public static final int ARTICLE_KEY = 3;

    /**
     * Both lists start empty and change only through addLike and removeLike; synchronizedList
     * locks each single call, not a whole loop over the list.
     */
    private List<NewLikeBean.LikeDataBean> audios = Collections.synchronizedList(new ArrayList<NewLikeBean.LikeDataBean>());
    private List<NewLikeBean.LikeDataBean> articles = Collections.synchronizedList(new ArrayList<NewLikeBean.LikeDataBean>());

    /**
     * A linear scan that returns true at the first entry whose resource id matches; audioId is
     * also compared against articles when type is ARTICLE_KEY.
     */
    public boolean isLike(int type, int audioId) {
        switch (type) {
            case AUDIO_KEY:
                for (NewLikeBean.LikeDataBean au : audios) {
                    if (au.getResource_id() == audioId) return true;
                }
                break;
            case ARTICLE_KEY:
                for (NewLikeBean.LikeDataBean au : articles) {
                    Log.d(TAG, "________articles.id:" + au.toString());
                    if (au.getResource_id() == audioId) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Deletes every matching entry, not just the first, so an item added twice is removed fully;
     * iterator.remove avoids a ConcurrentModificationException during the scan.
     */
    public void removeLike(int type, int id) {
        if (type == AUDIO_KEY) {
            for (Iterator iterator = audios.listIterator(); iterator.hasNext(); ) {
                NewLikeBean.LikeDataBean au = (NewLikeBean.LikeDataBean) iterator.next();
                if (au.getResource_id() == id) {
                    iterator.remove();
                }
            }
        } else if (type == ARTICLE_KEY) {
            for (Iterator iterator = articles.listIterator(); iterator.hasNext(); ) {
                NewLikeBean.LikeDataBean au = (NewLikeBean.LikeDataBean) iterator.next();
                if (au.getResource_id() == id) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * There is no duplicate check, so liking the same item twice stores two entries; for a known
     * type the result is List.add's, which is true.
     */
    public boolean addLike(int type, NewLikeBean.LikeDataBean audio) {
        boolean res = false;
        if (type == AUDIO_KEY) res = audios.add(audio);
        else if (type == ARTICLE_KEY) res = articles.add(audio);
        return res;
    }

    /**
     * The constructor only logs the login state and loads nothing into the lists.
     */
    private UserLikeManager() {
        if (UserManager.isLogin() && !TextUtils.isEmpty(UserManager.getToken())) {
            Log.d(TAG, "__________isLogin:" + UserManager.isLogin() + "----------UserLikeManager---------");
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static UserLikeManager getInstance() {
        if (instance == null) {
            synchronized (UserLikeManager.class) {
                if (instance == null) {
                    UserLikeManager userLikeManager = new UserLikeManager();
                    instance = userLikeManager;
                }
            }
        }
        return instance;
    }
}
