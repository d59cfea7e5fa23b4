/*
 * Horizontal LinearLayout holding a single white text tip on a drawable background. It is created
 * hidden and given a fixed view id, so other code can find it by that id and show it. Detaching
 * the view cancels any animator referenced in the animator field.
 */
package com.ralvonia.widgetlibrary.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;

public class OneKeyLoginAgreementTipView extends LinearLayout {

    private Context context;
    private boolean tipShown = false;
    private ObjectAnimator animator;

    public OneKeyLoginAgreementTipView(Context context) {
        this(context, null);
    }

    public OneKeyLoginAgreementTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneKeyLoginAgreementTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The id is fixed, so if two instances share a hierarchy, findViewById returns the first
        // one.
        setId(R.id.onekey_login_agreement_tip_view);

        addAgreementTip();

        setupListeners();

        setupViews();

        // The view starts GONE; making it visible is up to other code.
        setVisibility(View.GONE);
    }

    private void setupViews() {

    }

    private void setupListeners() {

    }

    private void addAgreementTip() {
        TextView textView = new TextView(context);
        textView.setText("请务必认真阅读并同意用户协议");
        // setTextSize with one argument uses scaled pixels, so the tip follows the user's font
        // scale.
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.ic_onekey_checkbox_tip);
        addView(textView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running animator and drops the reference, so nothing keeps animating a
        // detached view.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
