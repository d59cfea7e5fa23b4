package com.altato;

/**
 * Callback interface for selection
 */
public interface OnSelectListener {
    /**
     * Handle selection
     *
     * @param obj selected value
     */
    void onSelect(String obj);

}
