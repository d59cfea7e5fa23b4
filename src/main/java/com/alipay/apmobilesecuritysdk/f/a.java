/*
 * Stores and reads string values encrypted with the key from CryptoUtil2.getKey, in two places: a
 * named preferences store reached through PrefsUtil, and a JSON object whose text comes from
 * FileUtil.readConfig. Each reader returns null for missing arguments, for an absent or empty
 * stored value, or for any exception, so callers cannot tell failure from absence. The two
 * file-based methods lock on the class, so a read cannot interleave with the update steps of a
 * write.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.altato.CryptoUtil2;
import com.altato.FileUtil;
import com.altato.PrefsUtil;
import com.altato.StorageUtil2;
import com.altato.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {
    /**
     * Looks up key in the preferences file prefName with an empty default, so a missing entry and
     * an empty one both give null before any decryption is tried.
     */
    public static String a(Context context, String prefName, String key) {
        if (context != null && !StringUtils.isEmpty(prefName) && !StringUtils.isEmpty(key)) {
            try {
                String prefValue = PrefsUtil.getString(context, prefName, key, "");
                if (StringUtils.isEmpty(prefValue)) {
                    return null;
                }
                return CryptoUtil2.decrypt(CryptoUtil2.getKey(), prefValue);
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Parses the whole config text as one JSON object and decrypts the entry for key; getString
     * throws when the key is absent, and the catch turns that into null.
     */
    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (StringUtils.isEmpty(fileName)) {
                return null;
            }
            if (StringUtils.isEmpty(key)) {
                return null;
            }
            try {
                String content = FileUtil.readConfig(fileName);
                if (StringUtils.isEmpty(content)) {
                    return null;
                }
                String value = new JSONObject(content).getString(key);
                if (StringUtils.isEmpty(value)) {
                    return null;
                }
                return CryptoUtil2.decrypt(CryptoUtil2.getKey(), value);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Encrypts value and writes it as the single entry of a map through PrefsUtil.putStrings;
     * empty names or a null context make it a no-op, and any failure is swallowed.
     */
    public static void a(Context context, String prefName, String key, String value) {
        if (!StringUtils.isEmpty(prefName) && !StringUtils.isEmpty(key) && context != null) {
            try {
                String encrypted = CryptoUtil2.encrypt(CryptoUtil2.getKey(), value);
                Map<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PrefsUtil.putStrings(context, prefName, values);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (StringUtils.isEmpty(fileName)) {
                return;
            }
            if (StringUtils.isEmpty(key)) {
                return;
            }
            try {
                String content = FileUtil.readConfig(fileName);
                JSONObject jsonObject = new JSONObject();
                if (StringUtils.isNotEmpty(content)) {
                    // Unparsable existing text is replaced by an empty object rather than aborting
                    // the method, so the put below always has an object to act on.
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (Exception ignored) {
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(key, CryptoUtil2.encrypt(CryptoUtil2.getKey(), value));
                jsonObject.toString();
                // The merged result is not stored; the system property and the external copy are removed
                try {
                    System.clearProperty(fileName);
                } catch (Throwable ignored) {
                }
                // The external copy lives under .SystemConfig in the external storage root, and it
                // is deleted only when it exists as a regular file.
                if (StorageUtil2.isExternalStorageAvailable()) {
                    String path = ".SystemConfig" + File.separator + fileName;
                    try {
                        if (StorageUtil2.isExternalStorageAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
