package com.altato;

public class ServiceLimits {
    /**
     * These are non-final statics, so a write anywhere changes the limit for every later reader.
     */
    public static int maxDays = 30;

    public static int maxCount = 6;
}
