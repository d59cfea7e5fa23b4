package com.altato;

/**
 * An item that gives the text a picker wheel shows for it.
 */
public interface PickerViewItem {
    String getPickerViewText();
}
