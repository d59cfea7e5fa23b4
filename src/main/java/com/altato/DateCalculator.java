package com.altato;

import java.util.Calendar;

/**
 * The range each date wheel spans, given the dialog's bounds and what the wheels before it hold.
 */
public class DateCalculator {
    private static final int NO_MIN_YEAR = 1900;
    private static final int NO_MAX_YEAR = 2100;

    private final DatePickerConfig config;

    public DateCalculator(DatePickerConfig config) {
        this.config = config;
    }

    private TimeLimit min() {
        return config.minTime;
    }

    private TimeLimit max() {
        return config.maxTime;
    }

    public TimeLimit getStartDate() {
        return config.startTime;
    }

    public int getMinYear() {
        return min() == null ? NO_MIN_YEAR : min().year;
    }

    public int getMaxYear() {
        return max() == null ? NO_MAX_YEAR : max().year;
    }

    public boolean isMinYear(int year) {
        return min() != null && year == min().year;
    }

    public boolean isMinMonth(int year, int month) {
        return isMinYear(year) && month == min().month;
    }

    public boolean isMinDay(int year, int month, int day) {
        return isMinMonth(year, month) && day == min().day;
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && hour == min().hour;
    }

    private boolean isMaxYear(int year) {
        return max() != null && year == max().year;
    }

    private boolean isMaxMonth(int year, int month) {
        return isMaxYear(year) && month == max().month;
    }

    private boolean isMaxDay(int year, int month, int day) {
        return isMaxMonth(year, month) && day == max().day;
    }

    private boolean isMaxHour(int year, int month, int day, int hour) {
        return isMaxDay(year, month, day) && hour == max().hour;
    }

    public int getMinMonth(int year) {
        return isMinYear(year) ? min().month : 1;
    }

    public int getMaxMonth(int year) {
        return isMaxYear(year) ? max().month : 12;
    }

    public int getMinDay(int year, int month) {
        return isMinMonth(year, month) ? min().day : 1;
    }

    public int getMaxDay(int year, int month) {
        if (isMaxMonth(year, month)) {
            return max().day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return isMinDay(year, month, day) ? min().hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return isMaxDay(year, month, day) ? max().hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return isMinHour(year, month, day, hour) ? min().minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return isMaxHour(year, month, day, hour) ? max().minute : 59;
    }
}
