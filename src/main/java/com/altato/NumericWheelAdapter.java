package com.altato;

import android.content.Context;

/**
 * The numbers from min to max for one date wheel, each formatted and followed by its unit.
 */
public class NumericWheelAdapter {
    private final int min;
    private final int max;
    private final String format;
    private final String unit;
    private DatePickerConfig config;

    public NumericWheelAdapter(Context context, int min, int max, String format, String unit) {
        this.min = min;
        this.max = max;
        this.format = format;
        this.unit = unit;
    }

    public void setConfig(DatePickerConfig config) {
        this.config = config;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItemText(int index) {
        String text = String.format(format, min + index);
        return unit == null ? text : text + unit;
    }
}
