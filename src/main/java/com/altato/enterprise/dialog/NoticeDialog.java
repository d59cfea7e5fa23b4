package com.altato.enterprise.dialog;

import android.content.Context;

/**
 * A MessageDialog with one button and a message, shown at once.
 */
public class NoticeDialog extends MessageDialog {

    public NoticeDialog(Context context, String btnText, String contentText) {
        super(context, btnText, contentText);
    }
}
