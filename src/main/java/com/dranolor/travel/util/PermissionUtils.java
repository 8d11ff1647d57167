package com.dranolor.travel.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app asks for: phone state (device id), camera (profile photo) and,
 * before Android 10, storage (downloads, pictures); from Android 10 on that permission grants
 * nothing, so it is not asked.
 */
public class PermissionUtils {

    /**
     * Fixed once, when the class loads. SDK 29 is Android 10.
     */
    public static String[] permissionGroup = Build.VERSION.SDK_INT < 29
            ? new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
            : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    private static final int REQUEST_CODE = 1;

    public static boolean initPhonePermission(Activity activity) {
        return initPhonePermission(activity, REQUEST_CODE);
    }

    /**
     * True when every permission of the group is granted; otherwise asks for the missing ones with
     * the given request code and returns false.
     */
    public static boolean initPhonePermission(Activity activity, int requestCode) {
        // Only the missing permissions are asked for, so the dialog never repeats one already
        // granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissionGroup) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The answer reaches the activity's onRequestPermissionsResult with this request code.
        // False here means the permissions were asked for, not that they were denied.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }

    /**
     * Opens the system's settings screen of this app, where permissions can be granted by hand.
     */
    public static void goPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
