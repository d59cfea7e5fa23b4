package com.altato;

/**
 * Which wheels the date dialog shows.
 */
public enum MibeTraMode {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    MONTH_DAY_HOUR_MIN,
    HOURS_MINS,
    YEAR
}
