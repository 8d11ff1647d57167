package com.dranolor.travel.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. The server's times (add_time, update_time, free_time, ctime) are Unix seconds.
 */
public class DateUtils {

    /**
     * Formats a time in seconds with the given pattern, e.g. ("MM月dd日", 1514764800) gives "01月01日".
     */
    public static String getFromat(String pattern, long seconds) {
        // Formatted in the device's default time zone, so the day shown can differ between zones.
        // A new SimpleDateFormat per call, because instances must not be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Hour and minute of a time in milliseconds, as "HH:mm".
     */
    public static String getHourMinTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Milliseconds of the first instant (January 1st, 00:00) of the current year.
     */
    public static long getYearStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // This set leaves the milliseconds as they were, hence the next line.
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A time given as a text of milliseconds, as "HH:mm".
     */
    public static String parseTimes(String millis) {
        // Throws NumberFormatException when the text is null or not a number.
        return getHourMinTime(Long.parseLong(millis));
    }
}
