package com.altato;

import android.view.View;

/**
 * Told the index picked in each column when an options picker is confirmed; unused columns give 0.
 */
public interface OnOptionSelectListener {
    void onOptionSelect(int options1, int options2, int options3, View v);
}
