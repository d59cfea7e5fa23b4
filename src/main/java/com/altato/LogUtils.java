package com.altato;

/**
 * Error log lines of the request helpers; written through AppLogger.
 */
public class LogUtils {
    public static void logError(String txt) {
        AppLogger.logError(txt);
    }
}
