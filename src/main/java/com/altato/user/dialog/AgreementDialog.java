/*
 * Shows a full-screen, non-cancelable agreement prompt. Its body text carries two tappable links
 * that open web paths through FileUriHelper, and its two buttons report to a Lifecycle2 listener.
 * onCreateView builds the styled text and wires the views. onStart runs later, dims the background
 * and resets the window width to the display width. Neither button dismisses the dialog here, so
 * closing it is left to whatever the listener does.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.altato.FileUriHelper;
import com.altato.Lifecycle2;

public class AgreementDialog extends DialogFragment implements View.OnClickListener {

    private View rootView;

    private TextView startText;

    private TextView endText;

    /**
     * Receives start() for the start button and stop() for the end button; while null, taps on
     * either button do nothing.
     */
    private Lifecycle2 listener;

    public static AgreementDialog newInstance() {
        return new AgreementDialog();
    }

    /**
     * The field is read at click time, so a listener set at any point before a tap receives that
     * tap.
     */
    public void setListener(Lifecycle2 listener) {
        this.listener = listener;
    }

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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The inflated view is kept in rootView and reused if onCreateView runs again on this
        // instance; the text, spans and click listeners below are applied to it again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_agreement, container, false);
        }
        String content = getResources().getString(R.string.dialog_agreement_desc);
        SpannableString spannableString = new SpannableString(content);
        // fixed character ranges of the two links inside dialog_agreement_desc
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(getContext(),"/wap/userAgreementJkzp");
            }

            // Overrides ClickableSpan's default link look: accent color, no underline, no shadow
            // and a white background behind the text.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#19C7EA"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        }, 70, 78, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second link covers offsets 79 through 84, six characters, and opens the
        // privacy-policy path; offset 78 between the two links stays plain.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(getContext(),"/wap/privacyPolicyJkzp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#19C7EA"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        }, 79, 85, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#19C7EA"));
        spannableString.setSpan(colorSpan, 70, 78, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, 79, 85, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(spannableString);
        ((TextView) rootView.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());

        startText = rootView.findViewById(R.id.tv_start);
        endText = rootView.findViewById(R.id.tv_end);

        // Both buttons route to onClick, which tells them apart by view id.
        startText.setOnClickListener(this);
        endText.setOnClickListener(this);

        // Fills the screen with a translucent black backdrop; onStart later sets the width again.
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        }
        // Back presses and outside touches are both ignored, so the dialog stays up until code
        // dismisses it.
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
        // The display width in pixels replaces the MATCH_PARENT width set in onCreateView, because
        // onStart runs after it; the height stays full screen.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
