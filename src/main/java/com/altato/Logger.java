/*
 * Static logging entry points each pass an android.util.Log priority to writeLog, which returns at
 * once while disabled is set, and otherwise formats the message and, for a throwable, joins the
 * message (or the throwable's own message) with its stack trace.
 */
package com.altato;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.util.Log;

public final class Logger {

    private static volatile boolean disabled = false;

    public static void debug(String message, Object... args) {
        writeLog(Log.DEBUG, null, message, args);
    }

    public static void error(String message, Object... args) {
        writeLog(Log.ERROR, null, message, args);
    }

    public static void logThrowable(Throwable th) {
        writeLog(Log.ERROR, th, null);
    }

    public static void info(String message, Object... args) {
        writeLog(Log.INFO, null, message, args);
    }

    // 只组装日志内容，不实际输出
    private static void writeLog(int priority, Throwable th, String message, Object... args) {
        if (disabled) return;

        // Formatting happens only when arguments are given, so logThrowable, which passes none,
        // never formats its null message.
        if (args.length > 0) message = String.format(message, args);

        if (th != null) {
            String.format("%1$s\n%2$s", message == null ? th.getMessage() : message, Log.getStackTraceString(th));
        }

        String tag = ImageLoader.TAG;
    }

    public static void warn(String message, Object... args) {
        writeLog(Log.WARN, null, message, args);
    }
}
