/*
 * Holds process-wide push flags and the last saved status-bar notification settings in static
 * fields, with no locking. Push starts uninitialised but enabled. The config stays null until
 * saveNotificationConfig is first called, so readers of getNotificationConfig must handle null.
 */
package com.altato;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM push state: whether push is set up and enabled, and the saved notification settings.
 */
public class PushManager {
    private static boolean initialized;
    private static boolean notificationEnabled = true;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void saveNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
