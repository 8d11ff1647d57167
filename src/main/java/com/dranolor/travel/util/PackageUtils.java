package com.dranolor.travel.util;

import android.content.pm.PackageManager;

import com.dranolor.travel.App;

/**
 * Facts about the app's own package.
 */
public class PackageUtils {

    /**
     * The app's version code; 0 when the package cannot be read.
     */
    public static int getAppCode() {
        try {
            return App.getAppContext().getPackageManager()
                    .getPackageInfo(App.getAppContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get 0 instead of the checked exception and need no handling of their own.
            return 0;
        }
    }
}
