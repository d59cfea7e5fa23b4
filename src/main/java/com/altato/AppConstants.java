package com.altato;

public class AppConstants {
    /**
     * Mutable static, so one change affects every reader.
     */
    public static int defaultTimeout = 30;

    /** Rows asked for per page of a paged list. */
    public static int pageSize = 30;
}
