package com.altato;

/**
 * Told the indexes of an options picker's columns each time one of its wheels moves.
 */
public interface TimeSelectListener {
    void onOptionsChanged(int options1, int options2, int options3);
}
