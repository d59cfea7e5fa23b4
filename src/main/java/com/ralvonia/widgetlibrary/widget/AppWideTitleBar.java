package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.altato.BackClickListener;
import com.ixnotro.jkzhaopin.databinding.AppWideTitleBarBinding;

/**
 * The wide title bar of the apply-info screens: a title, a line under it, and an action word (cancel or skip)
 * that goes back.
 */
public class AppWideTitleBar extends FrameLayout {

    private final AppWideTitleBarBinding binding;

    public AppWideTitleBar(Context context) {
        this(context, null);
    }

    public AppWideTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AppWideTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBarText(String title, String desc, String action) {
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.tvBar.setText(action);
    }

    public void setOnClickListener(final BackClickListener listener) {
        binding.tvBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
    }
}
