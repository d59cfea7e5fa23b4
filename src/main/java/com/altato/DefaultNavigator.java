/*
 * ActionHandler that opens links by starting a chat session through ChatFacade and copies text to
 * the system clipboard.
 */
package com.altato;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class DefaultNavigator implements ActionHandler {

    @Override
    public void openLink(Context context, String uri) {
        ChatFacade.startSession(context, uri);
    }

    @Override
    public void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip with no label; it replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @Override
    public void share(Context context, String text) {

    }
}
