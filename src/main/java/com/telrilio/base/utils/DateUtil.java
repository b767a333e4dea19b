package com.telrilio.base.utils;

import java.util.Calendar;

/**
 * Dates from server times, which are in epoch seconds.
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Calendar days, in the local time zone, from the day of start to the day of end: 0 for the same
     * day, 1 when start was yesterday.
     */
    public static long daysBetween(long startSeconds, long endSeconds) {
        long start = startOfDay(startSeconds * 1000);
        long end = startOfDay(endSeconds * 1000);
        // Rounded, as a day with a daylight-saving change is an hour shorter or longer.
        return Math.round((double) (end - start) / DAY_MILLIS);
    }

    /**
     * The time as "yyyy-MM-dd HH:mm".
     */
    public static String parseDate2Str(long seconds) {
        return TimeUtils.formatTime("yyyy-MM-dd HH:mm", seconds);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
