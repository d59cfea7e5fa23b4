package com.albevan.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The emoji pictures the panel offers. The app ships no emoji assets, so there are none.
 */
public class EmojiManager {
    public static int getDisplayCount() {
        return 0;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        return null;
    }
}
