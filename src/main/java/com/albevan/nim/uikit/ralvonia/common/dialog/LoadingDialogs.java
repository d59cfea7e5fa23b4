/*
 * Manages one shared loading ProgressDialog through static methods, with wrappers that route the
 * show or dismiss work onto the main thread. showProgress replaces any current dialog, inflates a
 * custom layout and returns its hint TextView so callers can update the message. Dismissal clears
 * the shared reference even when dismiss fails. The Safely variants run the work directly on the
 * main thread, or post it to the given Handler otherwise.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.albevan.nim.uikit.R;

public class LoadingDialogs {

    /**
     * A single static slot shared by all callers; null means no loading dialog is tracked.
     */
    public static ProgressDialog progressDialog;

    static void dismissNow()
    {
        dismissDialog();
    }

    /**
     * Exceptions from dismiss are swallowed, so a dialog whose window is already gone still gets
     * its reference cleared.
     */
    private static void dismissDialog()
    {
        if(progressDialog != null)
        {
            try
            {
                progressDialog.dismiss();
            }
            catch (Exception e)
            {}
        }
        progressDialog = null;
    }

    public static void dismissSafely(Handler handler)
    {
        if (isMainThread())
        {
            dismissDialog();
        }
        else
        {
            // Off the main thread with no handler, the call returns without dismissing anything.
            if (handler == null) return;
            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    dismissNow();
                }
            });
        }
    }

    private static boolean isMainThread()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static TextView showProgress(final Context context, boolean cancelable, final String message) {
        try {
            // With a null handler this dismisses only when already on the main thread; otherwise
            // it returns at once and an existing dialog is left in the slot.
            dismissSafely(null);

            // A new dialog is built only when the slot is empty. If one is still tracked, the
            // method returns null without showing anything.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, R.style.IMProgressDialogShowStyle);
                progressDialog.show();
                // The content view is set after show, so the custom layout replaces the content
                // the dialog installs when it is first created.
                progressDialog.setContentView(R.layout.im_loading);
                progressDialog.setCancelable(cancelable);

                TextView processHint = progressDialog.findViewById(R.id.processhint);
                processHint.setText(message);
                return processHint;
            }
            return null;
        } catch (Exception e) {
            // Any failure tears down whatever dialog was created and clears the slot, so the next
            // call starts fresh; the caller gets null.
            if(progressDialog != null)
            {
                try
                {
                    progressDialog.dismiss();
                }
                catch (Exception ex)
                {}
            }
            progressDialog = null;
            return null;
        }
    }

    /**
     * Always shows a non-cancelable dialog; only the message is up to the caller.
     */
    public static void showProgressSafely(final Context context, final String message, Handler handler)
    {
        if (isMainThread())
        {
            showProgress(context, false, message);
        }
        else
        {
            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    showProgress(context, false, message);
                }
            });
        }
    }
}
