package com.altato;

import android.view.View;

import java.util.Date;

/**
 * Told the picked date when a date picker is confirmed.
 */
public interface OnDateSelectListener {
    void onDateSelect(Date date, View v);
}
