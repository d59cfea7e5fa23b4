/*
 * Null-or-empty tests built on TextUtils.isEmpty, so a string of only spaces counts as not empty.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
