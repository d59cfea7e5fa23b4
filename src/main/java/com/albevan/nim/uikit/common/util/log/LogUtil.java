package com.albevan.nim.uikit.common.util.log;

/**
 * The kit's log settings: where logs go and from which level.
 */
public class LogUtil {
    private static String logDir;
    private static int level;

    public static void init(String dir, int logLevel) {
        logDir = dir;
        level = logLevel;
    }
}
