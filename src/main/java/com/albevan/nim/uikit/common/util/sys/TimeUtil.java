/*
 * Formats a millisecond time relative to the device clock and default time zone. abbreviate drops
 * the time of day from the yesterday and date forms.
 */
package com.albevan.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * How a message or notice time is shown: the time of day for today, 昨天 for yesterday, the date otherwise.
 */
public class TimeUtil {
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        Date date = new Date(milliseconds);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        // days counts only together with sameYear, because day-of-year numbers restart each year.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        // Stepping a copy of now back one day handles year edges. On the first day of a year, a
        // time on the last day of the previous year still matches yesterday.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameYear && days == 0) {
            return time;
        }
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return abbreviate ? "昨天" : "昨天 " + time;
        }
        String day = new SimpleDateFormat(sameYear ? "M月d日" : "yyyy年M月d日", Locale.getDefault()).format(date);
        return abbreviate ? day : day + " " + time;
    }
}
