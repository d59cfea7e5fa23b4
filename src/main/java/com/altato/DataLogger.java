package com.altato;

/**
 * Request log lines of the key exchange; written through AppLogger.
 */
public class DataLogger {
    public static void logData(String data) {
        AppLogger.logData(data);
    }
}
