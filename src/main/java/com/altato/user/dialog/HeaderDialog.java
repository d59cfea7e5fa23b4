/*
 * Shows a full-screen, non-cancelable prompt with optional body text and two buttons whose labels
 * can be replaced; taps reach a Lifecycle2 listener as start() or stop(). The Builder chooses
 * between a styled SpannableString body and a plain String body. The matching private factory
 * stores that choice in fields, which onCreateView reads when it fills the views. onStart runs
 * afterwards, dims the background and sets the width to the display width. Neither button closes
 * the dialog itself.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.Lifecycle2;

public class HeaderDialog extends DialogFragment implements View.OnClickListener {

    private TextView contentView;

    private TextView startView;

    private TextView endView;

    private View rootView;

    private Lifecycle2 listener;

    /**
     * Set only on the plain-text path; onCreateView checks it first, so it takes over whenever it
     * is non-empty.
     */
    private String contentText;

    private String startText;

    private String endText;

    /**
     * Set only on the spannable path; it is shown with LinkMovementMethod so that clickable spans
     * inside it respond.
     */
    private SpannableString spannableContent;

    private void initSpannable(SpannableString spannableContent, String startText, String endText, Lifecycle2 listener) {
        this.spannableContent = spannableContent;
        this.startText = startText;
        this.endText = endText;
        this.listener = listener;
    }

    private void initText(String contentText, String startText, String endText, Lifecycle2 listener) {
        this.contentText = contentText;
        this.startText = startText;
        this.endText = endText;
        this.listener = listener;
    }

    private static HeaderDialog newSpannableInstance(SpannableString spannableContent, String startText, String endText, Lifecycle2 listener) {
        HeaderDialog fragment = new HeaderDialog();
        fragment.initSpannable(spannableContent, startText, endText, listener);
        return fragment;
    }

    private static HeaderDialog newInstance(String contentText, String startText, String endText, Lifecycle2 listener) {
        HeaderDialog fragment = new HeaderDialog();
        fragment.initText(contentText, startText, endText, listener);
        return fragment;
    }

    /**
     * Tells the buttons apart by id. Neither case dismisses, so the listener has to close the
     * dialog if it should go away.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                if (null != listener) {
                    listener.start();
                }
                break;
            case R.id.tv_end:
                if (null != listener) {
                    listener.stop();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the fields the Builder set are gone;
        // close the dialog rather than leave it blank, without a listener and not cancelable.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A view kept from an earlier call is first detached from its old parent, because
        // attaching a view that still has a parent would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_header, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        contentView = rootView.findViewById(R.id.tv_content);
        startView = rootView.findViewById(R.id.tv_start);
        endView = rootView.findViewById(R.id.tv_end);

        startView.setOnClickListener(this);
        endView.setOnClickListener(this);

        // Plain text wins, then the spannable; with neither, the content view is hidden. Since
        // build picks exactly one factory, the Builder only ever sets one of the two.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentText);
        } else if (!TextUtils.isEmpty(spannableContent)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(spannableContent);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setVisibility(View.GONE);
        }
        // An empty or null label keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(startText)) {
            startView.setText(startText);
        }
        if (!TextUtils.isEmpty(endText)) {
            endView.setText(endText);
        }

        // Fills the screen with a translucent black backdrop; onStart later sets the width again.
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        }
        // Back press and outside touch are both ignored, so the dialog stays until code dismisses
        // it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
            // Dims what lies behind the window to half strength.
            layoutParams.dimAmount = 0.5f;
            dialogWindow.setAttributes(layoutParams);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Replaces the width from onCreateView with the display width in pixels, because onStart
        // runs after it; the height stays full screen.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Replaces the listener after build. The listener is read at tap time, so the new one receives
     * any later taps.
     */
    public void setListener(Lifecycle2 listener) {
        this.listener = listener;
    }

    public static class Builder {

        private String contentText;

        private SpannableString spannableContent;

        private String startText;

        private String endText;

        private Lifecycle2 listener;

        /**
         * A non-empty spannable takes the spannable path and drops contentText, so if both are set
         * only the spannable is shown. Otherwise the plain path runs even when contentText is
         * null, and the body is then hidden.
         */
        public HeaderDialog build() {
            if (!TextUtils.isEmpty(spannableContent)) {
                return HeaderDialog.newSpannableInstance(spannableContent, startText, endText, listener);
            } else {
                return HeaderDialog.newInstance(contentText, startText, endText, listener);
            }
        }

        public Builder spannableContent(SpannableString content) {
            this.spannableContent = content;
            return this;
        }

        public Builder contentText(String text) {
            this.contentText = text;
            return this;
        }

        public Builder listener(Lifecycle2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder endText(String text) {
            this.endText = text;
            return this;
        }

        public Builder startText(String text) {
            this.startText = text;
            return this;
        }

    }

}
