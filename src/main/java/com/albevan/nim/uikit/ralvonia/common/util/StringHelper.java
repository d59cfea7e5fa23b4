/*
 * True for a string that is neither null nor zero-length; whitespace counts as content.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.text.TextUtils;

public class StringHelper {
    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
