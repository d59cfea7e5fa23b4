package com.altato;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * Looks emoji up in EmojiData, by picture or by label.
 */
public class EmojiRepository {
    private static EmojiRepository instance;

    public static synchronized EmojiRepository getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiRepository();
        }
        return instance;
    }

    /** Message text as it is shown; null reads as empty. */
    public String convertText(String text) {
        return text == null ? "" : text;
    }

    /** The label of the emoji drawn with this picture, or "" when there is none. */
    public String getEmojiText(int drawableId) {
        for (int i = 0; i < EmojiData.drawableIds.length; i++) {
            if (EmojiData.drawableIds[i] == drawableId) {
                return EmojiData.labels[i];
            }
        }
        return "";
    }

    int getDrawableId(String label) {
        for (int i = 0; i < EmojiData.labels.length; i++) {
            if (EmojiData.labels[i].equals(label)) {
                return EmojiData.drawableIds[i];
            }
        }
        return 0;
    }

    /** content with the picture of the emoji named label drawn over it. */
    public SpannableString toSpannable(Context context, String label, String content) {
        SpannableString spannable = new SpannableString(content);
        int drawableId = getDrawableId(label);
        if (drawableId != 0 && content.length() > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannable.setSpan(new ImageSpan(drawable), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
