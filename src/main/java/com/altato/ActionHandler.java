/*
 * Contract for opening, sharing or copying a string within a Context.
 */
package com.altato;

import android.content.Context;

public interface ActionHandler {
    void openLink(Context context, String link);
    void share(Context context, String url);
    void copyText(Context context, String text);
}
