/*
 * Static helpers that keep no state between calls.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Small helpers of the IM screens: sizes, clipboard, dialer, colours and HTML text.
 */
public class CommonUtil {

    /**
     * Uses the system display metrics rather than an app context, rounding to nearest: density 3
     * and 1.5 dp give 4.5 + 0.5, cast to 5.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context start the dialer. The dialer opens with the number
        // filled in and does not place the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String toHexColor(int color) {
        // Alpha is masked away and six hex digits are padded: 0x80FF0000 gives #FF0000, and 0xFF
        // gives #0000FF.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
