package com.altato;

public class AppConstants {
    /**
     * Mutable static, so one change affects every reader.
     */
    public static int defaultTimeout = 30;
}
