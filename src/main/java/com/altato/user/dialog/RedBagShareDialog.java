/*
 * Dialog fragment shown when a red packet is won: the Builder sets the amount text and an
 * ActionCallback on one new instance, and onCreateView binds them, routing all three buttons
 * through onClick.
 */
package com.altato.user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.altato.ActionCallback;
import com.ixnotro.jkzhaopin.databinding.DialogRedBagLayoutBinding;

/**
 * 领到红包：显示金额；规则 -> listener.onStart()，分享到朋友圈 -> listener.onStop()。
 * The dialog stays open after a share; the caller dismisses it once the packet is claimed.
 */
public class RedBagShareDialog extends DialogFragment implements View.OnClickListener {

    private ActionCallback listener;
    private String money;
    /**
     * Kept as a field so onClick can tell the buttons apart by comparing the clicked view with the
     * bound views.
     */
    private DialogRedBagLayoutBinding binding;

    public static class Builder {
        private final RedBagShareDialog dialog = new RedBagShareDialog();

        public Builder setListener(ActionCallback listener) {
            dialog.listener = listener;
            return this;
        }

        public Builder setMoney(String money) {
            dialog.money = money;
            return this;
        }

        public RedBagShareDialog build() {
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRedBagLayoutBinding.inflate(inflater, container, false);
        // The amount is shown exactly as given, so the caller passes it already formatted.
        binding.tvMoney.setText(money);
        binding.imgClose.setOnClickListener(this);
        binding.tvRules.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Close is checked before the listener so it always dismisses; the other two buttons do
        // nothing without a listener and never dismiss, the rules button calling onStart and the
        // share button onStop.
        if (v == binding.imgClose) {
            dismissAllowingStateLoss();
        } else if (listener == null) {
            return;
        } else if (v == binding.tvRules) {
            listener.onStart();
        } else if (v == binding.tvShare) {
            listener.onStop();
        }
    }
}
