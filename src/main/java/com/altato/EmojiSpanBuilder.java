/*
 * Scans the text once for each entry of EmojiData.labels, in array order, and covers every
 * occurrence of that label with an ImageSpan of the drawable at the same index. Each picture is
 * drawn as a textSize square.
 */
package com.altato;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * Message text with every emoji label replaced by its picture, drawn textSize pixels high.
 */
public class EmojiSpanBuilder {

    public static SpannableString build(Context context, String content, int textSize) {
        SpannableString spannable = new SpannableString(content);
        for (int i = 0; i < EmojiData.labels.length; i++) {
            String label = EmojiData.labels[i];
            // Matches are searched in the unchanged content string, not in the spanned result.
            int start = content.indexOf(label);
            while (start >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, EmojiData.drawableIds[i]);
                // The bounds ignore the drawable's own size, so a textSize of 48 draws it 48 by 48
                // pixels.
                drawable.setBounds(0, 0, textSize, textSize);
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the label is not
                // pulled into the picture.
                spannable.setSpan(new ImageSpan(drawable), start, start + label.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so "ab" in "abab" gets spans at 0 and 2,
                // while "aa" in "aaa" gets one span at 0.
                start = content.indexOf(label, start + label.length());
            }
        }
        return spannable;
    }
}
