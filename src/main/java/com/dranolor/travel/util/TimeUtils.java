package com.dranolor.travel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Duration and date texts for the players and the live screens.
 */
public class TimeUtils {

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatDuration(int millis) {
        // Milliseconds are truncated: 1999 gives "00:01".
        return formatDuration2(millis / 1000);
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on, e.g. 95 gives "01:35".
     */
    public static String formatDuration2(int seconds) {
        int hours = seconds / 3600;
        // Minutes within the hour: 3725 gives "01:02:05".
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A time in seconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatLongToDate(long seconds) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
