package com.altato;

import android.content.Context;

import java.util.Calendar;

/**
 * Builds a DatePickerPopup: wheels for the date fields chosen with setType, within setRangeDate.
 */
public class DatePickerBuilder extends PickerOptions<DatePickerBuilder> {
    final OnDateSelectListener listener;
    Calendar date = Calendar.getInstance();
    Calendar startDate;
    Calendar endDate;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Year, month, day, hour, minute, second: which wheels are shown. */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DatePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** The picker always shows as a bottom dialog. */
    public DatePickerBuilder setDialog(boolean isDialog) {
        return this;
    }

    public DatePickerPopup build() {
        return new DatePickerPopup(this);
    }
}
