/*
 * Reads and writes single values in one private preferences file, picking the typed getter or
 * setter from the runtime class of the default or the value.
 */
package com.altato;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the request layer (the cached public key) in their own preferences file, typed by the
 * default or the value given. A null context reads the default and stores nothing.
 */
public class PrefsUtils {
    private static final String FILE = "platform_api";

    public static Object get(Context context, String key, Object def) {
        if (context == null) {
            return def;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // The default's class picks the getter. A default of 5L reads with getLong, while a
        // String, Double or any other type falls through to getString and the key is read as text.
        if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // With a null default the key is read as a string, and null comes back when it is absent.
        // Reading a key stored under another type makes SharedPreferences throw
        // ClassCastException.
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value reaches putString as null, which the Android editor treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a later get in
        // this process already sees the value.
        editor.apply();
    }
}
