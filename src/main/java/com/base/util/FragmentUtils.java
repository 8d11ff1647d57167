/*
 * Adds a fragment into a container in one transaction, tagged with its class name.
 */
package com.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions.
 */
public class FragmentUtils {

    /** Adds the fragment into the container view of the activity. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId,
                                   boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            // The back stack entry is also named by the class, so it can be popped by that name.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        if (allowStateLoss) {
            // commit throws once the activity has saved its state; this variant still commits, but
            // the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
