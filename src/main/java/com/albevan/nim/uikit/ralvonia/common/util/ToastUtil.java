/*
 * Shows short toasts through one shared static Toast, cancelling the previous one before each new
 * one so messages replace each other instead of queueing; postToast runs the same logic on the
 * given Handler's thread.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.albevan.nim.uikit.IMFacade;

public class ToastUtil {
    private static Toast toast;

    public static void postToast(final Context context, final String content, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToastWithContext(context, content);
            }
        });
    }

    public static void showToast(String content) {
        showToastWithContext(IMFacade.getContext(), content);
    }

    public static void showToastWithContext(Context context, String content) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so the toast holds no reference to an Activity passed
        // in.
        toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        toast.show();
    }
}
