/*
 * Dialog fragment telling the user no red packet was won: the Builder writes the title and
 * description into one new instance, and onCreateView binds them to the layout with the close
 * button as the only control.
 */
package com.altato.user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.databinding.DialogNoRedBagLayoutBinding;

/**
 * 未领到红包：标题和说明，只有关闭按钮。
 */
public class RedBagNoShareDialog extends DialogFragment {

    private String title;
    private String description;

    public static class Builder {
        private final RedBagNoShareDialog dialog = new RedBagNoShareDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            dialog.description = description;
            return this;
        }

        public RedBagNoShareDialog build() {
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogNoRedBagLayoutBinding binding = DialogNoRedBagLayoutBinding.inflate(inflater, container, false);
        // Either text is null when its Builder setter was not called, and setText then shows an
        // empty view.
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(description);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed lets close work even after the host has saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
        return binding.getRoot();
    }
}
