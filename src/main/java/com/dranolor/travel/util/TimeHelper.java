package com.dranolor.travel.util;

/**
 * Audio lengths and "how long ago" texts for the lists.
 */
public class TimeHelper {

    /**
     * An audio length in seconds as "mm:ss" ("HH:mm:ss" from one hour on).
     */
    public static String secondsToString(int seconds) {
        return TimeUtils.formatDuration2(seconds);
    }

    /**
     * Time passed since a moment given in seconds, in the largest whole unit: "3天", "5小时" or
     * "12分钟" (at least "1分钟"). Callers append "前更新".
     */
    public static String subTime(long seconds) {
        // The moment is in seconds, so now is divided to match. A future moment gives a negative
        // value and ends as "1分钟".
        long passed = System.currentTimeMillis() / 1000L - seconds;
        // For example, 90000 s passed gives "1天".
        long days = passed / 86400;
        if (days > 0) {
            return days + "天";
        }
        long hours = passed / 3600;
        if (hours > 0) {
            return hours + "小时";
        }
        return Math.max(1, passed / 60) + "分钟";
    }
}
