package com.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first.
 */
public class ActivitysManager {

    private static final ActivitysManager INSTANCE = new ActivitysManager();

    /**
     * Holds strong references: an activity must be removed when it is destroyed, or it stays in
     * memory and in getTopActivity.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivitysManager get() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /** Class of the newest open activity; null when none is open. */
    public synchronized Class<? extends Activity> getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1).getClass();
    }

    /** Finishes every open activity. */
    public synchronized void clearAll() {
        // A copy is walked in case finish leads back into remove on this list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
