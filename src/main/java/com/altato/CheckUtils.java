/*
 * Static checks used as guards: null-or-empty tests for arrays and strings, regex tests on text,
 * and sign tests on ints. It also builds a tint ColorFilter from a color resource.
 */
package com.altato;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {
    /**
     * A null or zero-length array gives false.
     */
    public static boolean isNonEmptyArray(int[] array) {
        return array != null && array.length > 0;
    }
    /**
     * Needs a '(' and then a later ')' with no ')' in between. "a(b)c" and "()" give true; "a)(b"
     * gives false. A null text throws on matcher.
     */
    public static boolean containsParentheses(String text) {
        Pattern pattern = Pattern.compile("\\([^)]*\\)");
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }
    /**
     * Each match is a '%' followed by a digit before the next '%'. "%1$s and %2$s" gives two
     * matches ("%1" and "%2"), so true. "%d of %d" gives none, so false.
     */
    public static boolean hasMultiplePlaceholders(String text) {
        Pattern pattern = Pattern.compile("%[^%]*\\d");
        Matcher matcher = pattern.matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count >= 2;
    }
    /**
     * False for null and "", but true for whitespace such as " ".
     */
    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }
    /**
     * colorId is a color resource, resolved for the context's theme. SRC_ATOP paints that color
     * over only the opaque pixels of whatever is drawn, keeping its alpha.
     */
    public static ColorFilter getTintColorFilter(Context context, int colorId) {
        return BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ContextCompat.getColor(context, colorId),
                        BlendModeCompat.SRC_ATOP);

    }
    public static boolean isPositive(int value) {
        return value > 0;
    }
    public static boolean isNonZero(int i) {
        return i != 0;
    }
}
