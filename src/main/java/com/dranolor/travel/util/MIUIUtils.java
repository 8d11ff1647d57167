package com.dranolor.travel.util;

import android.os.Build;

/**
 * Whether the phone runs Xiaomi's system.
 */
public class MIUIUtils {

    public static boolean isMIUI() {
        // Matched on the manufacturer string alone, ignoring its case.
        return RomType.XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
