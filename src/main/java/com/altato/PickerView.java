package com.altato;

import android.content.Context;

/**
 * Builds an OptionsPicker: up to three columns of items, confirmed with OnOptionSelectListener.
 */
public class PickerView extends PickerOptions<PickerView> {
    final OnOptionSelectListener listener;
    TimeSelectListener changeListener;
    String[] labels = {"", "", ""};
    int option1, option2;
    boolean restoreItem;

    public PickerView(Context context, OnOptionSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public PickerView setSelectOption(int option1) {
        this.option1 = option1;
        return this;
    }

    public PickerView setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    /** When the first column moves, a linked second column goes back to its first item. */
    public PickerView isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    /** Text shown after each item of the matching column. */
    public PickerView setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3};
        return this;
    }

    public PickerView setOptionsSelectChangeListener(TimeSelectListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    /** NumberPicker shows no separate centre label or column offset; accepted as given. */
    public PickerView isCenterLabel(boolean centerLabel) {
        return this;
    }

    public PickerView setTextXOffset(int offset1, int offset2, int offset3) {
        return this;
    }

    public OptionsPicker build() {
        return new OptionsPicker(this);
    }
}
