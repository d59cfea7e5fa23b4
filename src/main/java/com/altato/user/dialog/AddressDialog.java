/*
 * Shows an editable address in a centered dialog and reports the result through OnResultListener.
 * The constructor builds and prefills the view, and onClick handles the two buttons and then
 * dismisses.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

/**
 * Centered dialog with one address field, prefilled with the current address. The listener gets
 * (false, null, false) on cancel and (true, text, changed) on confirm; changed is true when a user
 * with a resume (isResumeUser) confirmed an address other than the prefilled one.
 */
public class AddressDialog extends Dialog implements View.OnClickListener {

    public interface OnResultListener {
        void onResult(boolean isOk, String txt, boolean isChange);
    }

    private final Context context;
    private final String errorMessage;
    private final String initialText;
    private final boolean isResumeUser;
    private EditText editText;
    private OnResultListener listener;

    public AddressDialog(Context context, String title, String err, String text, boolean isResumeUser) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.errorMessage = err;
        // A null address becomes empty, so setSelection and the later equals comparison work.
        this.initialText = text == null ? "" : text;
        this.isResumeUser = isResumeUser;
        setContentView(R.layout.dialog_address);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Stretches the dialog to full width and centers it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        editText = findViewById(R.id.dialog_edit);
        editText.setText(initialText);
        // Puts the cursor after the prefilled text.
        editText.setSelection(initialText.length());
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle) {
            // The listener is optional, and cancel still dismisses without one.
            if (listener != null)
                listener.onResult(false, null, false);
            dismiss();
        } else if (v.getId() == R.id.tv_ok) {
            String text = editText.getText().toString().trim();
            // Empty input after trimming shows errorMessage and keeps the dialog open, and the
            // listener is not called.
            if (!StringUtil.isNotEmpty(text)) {
                ToastUtils.showShortToast(context, errorMessage);
                return;
            }
            if (listener != null)
                listener.onResult(true, text, isResumeUser && !text.equals(initialText));
            AppUtils.hideKeyboard(context);
            dismiss();
        }
    }
}
