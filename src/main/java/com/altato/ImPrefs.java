/*
 * Reads and writes string settings in the private im_prefs preferences. Each read defaults to an
 * empty string, so a flag that was never set reads as "" rather than "1". The two channel ids are
 * only read here; nothing in this class writes them.
 */
package com.altato;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM settings kept in preferences ("1" = on): message blocking and notices switched off; the push
 * channel ids.
 */
public class ImPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("im_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // An empty string comes back for any missing key, so callers cannot tell an unset value
        // from one stored as "".
        return prefs(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but the next read in the process already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getImBlocked(Context context) {
        // Callers compare the result with "1" to tell whether blocking is on.
        return getString(context, "im_blocked");
    }

    public static void setImBlocked(Context context, String value) {
        putString(context, "im_blocked", value);
    }

    public static String getNotificationsDisabled(Context context) {
        return getString(context, "notifications_disabled");
    }

    public static void setNotificationsDisabled(Context context, String value) {
        putString(context, "notifications_disabled", value);
    }

    public static String getOldChannelId(Context context) {
        return getString(context, "old_channel_id");
    }

    public static String getNewChannelId(Context context) {
        return getString(context, "new_channel_id");
    }
}
