package com.albevan.nim.uikit.business.session.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Puts message text into a TextView, emoji tags replaced by EmojiManager's pictures (it has none here, so the
 * text shows as written).
 */
public class MoonUtil {
    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }
}
