package com.albevan.nim.uikit.ralvonia.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the IM screens.
 */
public class DateUtil {

    /** Whether the first time lies on a calendar day before the second's. */
    public static boolean isDayBefore(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        if (a.get(Calendar.YEAR) != b.get(Calendar.YEAR)) {
            return a.get(Calendar.YEAR) < b.get(Calendar.YEAR);
        }
        return a.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR);
    }

    /** Formats a time given in seconds (as the server sends it) or milliseconds. */
    public static String formatTime(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
