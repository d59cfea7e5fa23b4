/*
 * Shows a bottom-anchored date and time picker whose options live in a DatePickerConfig filled by
 * the Builder. onCreateDialog inflates the layout, applies the config's title, button texts and
 * toolbar background, and hands the view to a DateWheelController. The confirm button reads each
 * wheel through that controller, turns the values into epoch milliseconds and passes them to the
 * config's callback before dismissing, while cancel only dismisses.
 */
package com.mibetra.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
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
import com.altato.DateSetListener;
import com.altato.DatePickerConfig;
import com.altato.MibeTraMode;
import com.altato.TimeLimit;

import java.util.Calendar;

public class MibeTraDialog extends DialogFragment implements View.OnClickListener {
    private DatePickerConfig config;
    private DateWheelController wheelController;
    private long selectedTime;

    /**
     * The controller is created here, so wheelController is usable only after onCreateDialog has
     * run.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.timepicker_layout, null);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        TextView ok = contentView.findViewById(R.id.tv_sure);
        ok.setOnClickListener(this);
        TextView title = contentView.findViewById(R.id.tv_title);
        final View toolbar = contentView.findViewById(R.id.toolbar);

        toolbar.setBackgroundResource(config.toolbarBackground);
        title.setText(config.title);
        cancel.setText(config.cancelText);
        ok.setText(config.sureText);

        wheelController = new DateWheelController(contentView, config);
        return contentView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            submitSelection();
        }
    }

    private void setConfig(DatePickerConfig config) {
        this.config = config;
    }

    /**
     * The config is handed over by reference through setConfig rather than through fragment
     * arguments, so it is not part of any saved state.
     */
    private static MibeTraDialog newInstance(DatePickerConfig config) {
        MibeTraDialog dialog = new MibeTraDialog();
        dialog.setConfig(config);
        return dialog;
    }

    private void submitSelection() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field first, so the seconds and milliseconds of the result are 0 and
        // every other field comes only from the wheel getters.
        calendar.clear();
        int selectedYear = wheelController.getSelectedYear();
        calendar.set(Calendar.YEAR, selectedYear);

        // The wheels number months from 1 and Calendar from 0, so wheel month 3, March, becomes
        // Calendar.MONTH 2.
        int selectedMonth = wheelController.getSelectedMonth() - 1;
        calendar.set(Calendar.MONTH, selectedMonth);

        int selectedDay = wheelController.getSelectedDay();
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        int selectedHour = wheelController.getSelectedHour();
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);

        int selectedMinute = wheelController.getSelectedMinute();
        calendar.set(Calendar.MINUTE, selectedMinute);

        selectedTime = calendar.getTimeInMillis();
        final DateSetListener callback = config.callback;
        // The callback is optional; the dialog dismisses either way.
        if (callback != null) callback.onDateSet(this, selectedTime);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance, as when Android recreates it, has no config and
        // falls back to a default one without the caller's callback or limits.
        if (config == null) config = new DatePickerConfig();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps dismiss the dialog without calling the callback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog span the screen width and sit at the bottom, with its height fitting
        // the content.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    public static class Builder {
        /**
         * Each setter fills this one config and returns the builder, so calls chain; build hands
         * the same object to the dialog.
         */
        DatePickerConfig config = new DatePickerConfig();

        public MibeTraDialog build() {
            return MibeTraDialog.newInstance(config);
        }

        public Builder setCallback(DateSetListener callback) {
            config.callback = callback;
            return this;
        }

        public Builder setMaxTime(long millis) {
            // Limits are stored as TimeLimit objects built from epoch milliseconds.
            config.maxTime = new TimeLimit(millis);
            return this;
        }

        public Builder setMinTime(long millis) {
            config.minTime = new TimeLimit(millis);
            return this;
        }

        public Builder setStartTime(long millis) {
            config.startTime = new TimeLimit(millis);
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setMode(MibeTraMode mode) {
            config.mode = mode;
            return this;
        }

    }

}
