package com.altato;

/**
 * Callback interface for selection
 */
public interface OnSelectListener {
    /**
     * Handle selection
     *
     * @param value selected value
     */
    void onSelect(String value);

}
