/*
 * Dialog fragment with a transparent window around a fixed layout; newInstance takes no arguments,
 * and the only state is the listener set through setOnSupplementListener.
 */
package com.altato.user.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixnotro.jkzhaopin.R;
import com.altato.SupplementListener;

/**
 * Asks the student to complete the resume after applying. The action button calls the listener
 * (the caller opens the missing part); both buttons dismiss.
 */
public class SupplementResumeDialog extends DialogFragment implements View.OnClickListener {

    private SupplementListener listener;

    public static SupplementResumeDialog newInstance() {
        return new SupplementResumeDialog();
    }

    public void setOnSupplementListener(SupplementListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the window background lets only the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_supplement_resume, container, false);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        view.findViewById(R.id.tv_action).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismissal and only for the action button; the close button, or
        // any tap with no listener set, only dismisses.
        if (v.getId() == R.id.tv_action && listener != null)
            listener.onSupplement();
        dismissAllowingStateLoss();
    }
}
