/*
 * Reads and writes typed values in one private SharedPreferences file named enterpris_share_data,
 * choosing the typed getter or putter from the runtime class of the default or stored value.
 * Writes go through EditorCommitter, which looks up Editor.apply once by reflection when the class
 * loads and calls it, falling back to the synchronous commit when apply is absent or its call
 * fails.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPrefsUtil
*/

public class SharedPrefsUtil {

    /**
     * 获取保存的值
     *
     * @param context      上下文对象
     * @param key          键
     * @param defaultValue 默认值
     * @return SharedPreferences 的值
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences pf = context.getSharedPreferences("enterpris_share_data", Context.MODE_PRIVATE);
        // The default value's type selects the getter, so a key must be read with a default of the
        // type it was stored as; e.g. a key written as an Integer is read back with
        // getPreference(context, key, 0).
        if (defaultValue instanceof String) {
            return pf.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return pf.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return pf.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return pf.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return pf.getLong(key, (Long) defaultValue);
        }

        // Reached for a null default or any type other than the five handled ones, e.g. a Double
        // default returns null without reading the key.
        return null;
    }

    /**
     * 获取保存的值
     *
     * @param context 上下文对象
     * @param key     键
     * @return SharedPreferences 的值
     */
    public static boolean getBooleanPreference(Context context, String key) {
        SharedPreferences pf = context.getSharedPreferences("enterpris_share_data", Context.MODE_PRIVATE);

        // A missing key reads as false.
        return pf.getBoolean(key, false);
    }

    /**
     * 保存数据
     *
     * @param context 上下文对象
     * @param key     键
     * @param object  值
     */
    public static void putPreference(Context context, String key, Object object) {
        SharedPreferences pf = context.getSharedPreferences("enterpris_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString() text and so reads back
            // only through a String default; a null object reaches toString() and throws
            // NullPointerException.
            editor.putString(key, object.toString());
        }

        EditorCommitter.applyOrCommit(editor);
    }

    /**
     * 保存数据
     *
     * @param context 上下文对象
     * @param key     键
     * @param object  值
     */
    public static void putBooleanPreference(Context context, String key, boolean object) {
        SharedPreferences pf = context.getSharedPreferences("enterpris_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();

        editor.putBoolean(key, object);
        EditorCommitter.applyOrCommit(editor);
    }

    /**
     * 编辑器提交封装类
     */
    private static class EditorCommitter {

        /**
         * Resolved once during class initialization; null means the Editor interface has no apply
         * method, and every write then commits.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 优先通过 editor.apply() 提交, 否则使用 editor.commit()
         *
         * @param editor sharedPreferences editor
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply updates the in-memory values at once and writes the file in the
                    // background, while commit blocks until the write is done.
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException e) {
                    // ignore?
                } catch (IllegalAccessException e) {
                    // ignore?
                } catch (InvocationTargetException e) {
                    // ignore?
                }
            }

            // Reached when apply is unavailable or its reflective call threw, so the edits are
            // still saved synchronously.
            editor.commit();
        }

        /**
         * @return the <code>Editor.apply()</code> method
         * if it exists, otherwise <code>null</code>
         */
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }
    }
}
