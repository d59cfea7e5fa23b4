package com.altato;

import java.util.Calendar;

/**
 * A point in time split into the fields the date wheels show; month runs from 1 to 12.
 */
public class TimeLimit {
    public int year, month, day, hour, minute;

    public TimeLimit(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
