/*
 * Static switch and flag around one step: when enabled, startSync copies the SDK's total unread
 * count into SessionManager's contact unread count and marks syncing, and stopSync only clears the
 * flag.
 */
package com.altato;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Brings the kit's unread counts in line with the SDK after login.
 */
public class SessionSync {
    private static boolean enabled;
    private static boolean syncing;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void startSync() {
        // While disabled, startSync leaves the syncing flag as it was and does not touch
        // SessionManager.
        if (!enabled) {
            return;
        }
        syncing = true;
        SessionManager.getInstance().setContactUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    /**
     * Runs the sync at once on the calling thread, with the same enabled check.
     */
    public static void startSyncDeferred() {
        startSync();
    }

    public static void stopSync() {
        syncing = false;
    }

    public static boolean isSyncing() {
        return syncing;
    }
}
