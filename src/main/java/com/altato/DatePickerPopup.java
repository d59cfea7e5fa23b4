package com.altato;

import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date picker dialog: one wheel per date field, kept inside the builder's range.
 */
public class DatePickerPopup extends BasePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnDateSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    DatePickerPopup(DatePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        start = builder.startDate != null ? builder.startDate : calendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : calendar(2100, 11, 31);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            final boolean month = i == 1;
            NumberPicker wheel = addWheel();
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format("%02d", month ? value + 1 : value) + label;
                }
            });
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener(onChange);
            wheels[i] = wheel;
        }
        wheels[0].setMinValue(start.get(Calendar.YEAR));
        wheels[0].setMaxValue(end.get(Calendar.YEAR));
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        Calendar date = builder.date;
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        wheels[0].setValue(date.get(Calendar.YEAR));
        updateRanges();
        for (int i = 1; i < FIELDS.length; i++) {
            wheels[i].setValue(date.get(FIELDS[i]));
            updateRanges();
        }
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Month and day wheels end where the range ends and follow the days of the chosen month. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        setRange(wheels[1], startYear ? start.get(Calendar.MONTH) : 0, endYear ? end.get(Calendar.MONTH) : 11);
        int month = wheels[1].getValue();
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        int days = calendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheels[2], startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : days);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            for (int i = 0; i < FIELDS.length; i++) {
                picked.set(FIELDS[i], wheels[i].getValue());
            }
            listener.onDateSelect(picked.getTime(), v);
        }
    }
}
