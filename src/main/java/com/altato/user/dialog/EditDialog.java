/*
 * Shows a centered, full-width dialog with a title, a text field and two buttons, and reports the
 * entered text to an OnEditResultListener. Every constructor stores its settings and then calls
 * setupViews, which inflates the layout, wires both buttons to onClick, prepares the field and
 * raises the soft keyboard. onClick either reports a cancel, or checks that the text is non-empty
 * and, when maxLength is above zero, no longer than maxLength before reporting success. A failed
 * check shows a toast and leaves the dialog open. The listener is read only when a button is
 * tapped, so it can be set any time before that.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.KeyboardUtils;

public class EditDialog extends Dialog implements android.view.View.OnClickListener {
    private EditText editText;
    private TextView titleView;
    public OnEditResultListener listener;
    private Context context;
    /**
     * Zero means no length limit; only the third constructor sets a limit, which onClick enforces.
     */
    private int maxLength = 0;
    /**
     * Toast text shown when OK is tapped with an empty field.
     */
    private String errorMessage;

    /**
     * Blocks long-press and the text selection action mode so no copy/paste menu appears; each
     * callback returns false, which stops the mode from starting. The no-extract-UI flag keeps the
     * keyboard from replacing the dialog with its own full-screen editor in landscape.
     */
    private void setupEditText(EditText et) {
        et.setLongClickable(false);
        et.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode,
                                               MenuItem item) {
                return false;
            }
        });
        et.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    /**
     * Uses the context stored by setupViews, so it only works after construction.
     */
    public void hideInput() {
        KeyboardUtils.hideSoftInput(editText, context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel reports (false, null) to the listener, then hides the keyboard and closes.
            case R.id.tv_cancle:
                if (listener != null) {
                    listener.onResult(false, null);
                }
                hideInput();
                this.dismiss();
                break;
            case R.id.tv_ok:
                // The checks run only when a listener is set; with none, OK just hides the
                // keyboard and closes.
                if (listener != null) {
                    if (!StringUtil.isNotEmpty(editText.getText())) {
                        ToastUtils.showShortToast(context, this.errorMessage);
                        return;
                    }
                    // Example: with maxLength 10, an 11-character entry shows the formatted limit
                    // toast and keeps the dialog open, while 10 characters pass.
                    if (maxLength != 0) {
                        int length = editText.getText().toString().length();
                        if (length > maxLength) {
                            ToastUtils.showShortToastNow(context, String.format("内容不能超过%s字", maxLength));
                            return;
                        }
                    }
                    listener.onResult(true, editText.getText().toString());
                }
                KeyboardUtils.hideSoftInput(editText, context);
                this.dismiss();
                break;
        }
    }

    public EditDialog(Context context, String title, String err) {
        super(context, R.style.my_dialog);
        this.errorMessage = err;
        // content and hint are passed as null, so the field starts empty and keeps the layout's
        // own hint.
        setupViews(context, title, null, null, null, null);
    }

    public EditDialog(Context context, String title, String err, String hintTx, String okText) {
        super(context, R.style.my_dialog);
        this.errorMessage = err;
        // hintTx becomes the cancel button's label and okText the OK label; null or empty leaves
        // the layout's text in place.
        setupViews(context, title, null, hintTx, okText, null);
    }

    public EditDialog(Context context, String title, String err, String hintTx, String okText,
                      @IntRange(from = 1) int maxLength) {
        super(context, R.style.my_dialog);
        this.maxLength = maxLength;
        this.errorMessage = err;
        setupViews(context, title, null, hintTx, okText, null);
    }

    /**
     * Sets the context field that hideInput and onClick rely on, so it has to run before any
     * button is tapped.
     */
    public void setupViews(Context context, String title, String content, String hintTx,
                           String okText, String hint) {
        setContentView(R.layout.dialog_fill_userinfo);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // Read after setContentView so the window spans the full width and sits centered.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        titleView = findViewById(R.id.title);
        titleView.setText(title);
        TextView tvCancle = findViewById(R.id.tv_cancle);
        TextView tvOk = findViewById(R.id.tv_ok);
        if (StringUtil.isNotEmpty(hintTx)) {
            tvCancle.setText(hintTx);
        }
        if (StringUtil.isNotEmpty(okText)) {
            tvOk.setText(okText);
        }
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        editText = findViewById(R.id.dialog_edit);
        setupEditText(editText);
        if (hint != null) {
            editText.setHint(hint);
            editText.setHintTextColor(this.context.getResources().getColor(R.color.text_hint));
        }
        if (StringUtil.isNotEmpty(content)) {
            editText.setText(content);
        }
        // Moves the cursor to the end when the field has text; preset content of 5 characters puts
        // it at index 5.
        String text = editText.getText().toString();
        if (StringUtil.isNotEmpty(text)) {
            editText.setSelection(text.length());
        }
        // Raises the keyboard right away so typing can start as soon as the dialog opens.
        KeyboardUtils.showSoftInput(editText, this.context);
    }

    public void setCallback(OnEditResultListener listener) {
        this.listener = listener;
    }

    public interface OnEditResultListener {
        void onResult(boolean ok, String content);
    }
}
