/*
 * Builds a two-button confirm dialog whose texts travel in the fragment arguments, so they come
 * back when the fragment is recreated; initView applies them to the views. A null start text hides
 * the cancel button and the line beside it, which is how newTipInstance gets a single 确定 button. A
 * click dismisses the dialog, then calls the listener method for that button.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.ralvonia.common.base.BaseDialogFragment;

/**
 * Title, message and two buttons (start = cancel, end = confirm); a tip dialog has the confirm button only.
 * Either button closes the dialog after telling the listener.
 */
public class CommonDialog extends BaseDialogFragment {
    TextView tvTitle;
    TextView tvContent;
    Button btnStartDefaultCancel;
    Button btnEndDefaultConfirm;
    View line;
    private OnDialogButtonClickListener listener;

    public interface OnDialogButtonClickListener {
        default void onStartBtnDefaultCancelClick(CommonDialog dialog) {
        }

        default void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
        }
    }

    /**
     * Keys title, content, start and end are read back in initView; title may be null.
     */
    public static CommonDialog newInstance(String title, String content, String startText, String endText) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("start", startText);
        args.putString("end", endText);
        dialog.setArguments(args);
        return dialog;
    }

    public static CommonDialog newInstance(String content, String startText, String endText) {
        return newInstance(null, content, startText, endText);
    }

    /**
     * Gives the same result as the three-text newInstance.
     */
    public static CommonDialog create(String content, String startText, String endText) {
        return newInstance(null, content, startText, endText);
    }

    public static CommonDialog newTipInstance(String title, String content) {
        return newInstance(title, content, null, "确定");
    }

    /**
     * This setter and the next two all set the one listener, so the last call wins. The listener
     * is held only by this instance, not in the arguments.
     */
    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public void setButtonClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public TextView getMessageView() {
        return tvContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_common_dialog;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        String title = args.getString("title");
        // A null or empty title hides the title view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(args.getString("content"));
        String start = args.getString("start");
        // Only null hides the start button; an empty string leaves it shown with no text.
        if (start == null) {
            btnStartDefaultCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            btnStartDefaultCancel.setText(start);
        }
        btnEndDefaultConfirm.setText(args.getString("end"));
    }

    void onViewClicked(View v) {
        // The dialog is dismissed before the callback runs. With no listener, the click only
        // closes it.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        // Any id other than the start button's counts as confirm.
        if (v.getId() == R.id.btn_start_default_cancel) {
            listener.onStartBtnDefaultCancelClick(this);
        } else {
            listener.onEndBtnDefaultConfirmClick(this);
        }
    }
}
