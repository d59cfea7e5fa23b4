/*
 * Options picker built from a PickerView builder, with three NumberPicker wheels sharing one
 * change listener. The set*Picker methods fill the wheels and hide any column given null;
 * setSelectOptions or the builder's options choose the start rows, and onSubmit reports the
 * indexes.
 */
package com.altato;

import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Up to three wheels of items. With setLinkedPicker the second column lists the items belonging to
 * the first column's current item; with setNPicker the columns move on their own.
 */
public class OptionsPicker extends BasePicker {
    private final OnOptionSelectListener listener;
    private final TimeSelectListener changeListener;
    private final String[] labels;
    private final boolean restoreItem;
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<? extends List<?>> linkedItems;
    private int option1, option2;

    OptionsPicker(PickerView builder) {
        super(builder);
        listener = builder.listener;
        changeListener = builder.changeListener;
        labels = builder.labels;
        restoreItem = builder.restoreItem;
        option1 = builder.option1;
        option2 = builder.option2;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Linked mode: refill the second column with the list under the new first index;
                // restoreItem resets it to row 0, otherwise the old index is kept and NumberPicker
                // brings it into range.
                if (picker == wheel1 && linkedItems != null) {
                    int second = wheel2.getValue();
                    fill(wheel2, linkedItems.get(newVal), 1);
                    wheel2.setValue(restoreItem ? 0 : second);
                }
                // Fired for a change in any column, with all three indexes, hidden columns
                // included.
                if (changeListener != null) {
                    changeListener.onOptionsChanged(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
                }
            }
        };
        wheel1.setOnValueChangedListener(onChange);
        wheel2.setOnValueChangedListener(onChange);
        wheel3.setOnValueChangedListener(onChange);
    }

    public <T> void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    public <T> void setLinkedPicker(List<T> options1, List<List<T>> options2) {
        linkedItems = options2;
        fill(wheel1, options1, 0);
        // The third column is hidden here; the second is filled by applySelection from the first
        // column's current row.
        fill(wheel3, null, 2);
        applySelection();
    }

    public <T> void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        // Clearing the linked lists stops a first-column change from refilling the second column.
        linkedItems = null;
        fill(wheel1, options1, 0);
        fill(wheel2, options2, 1);
        fill(wheel3, options3, 2);
        applySelection();
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        applySelection();
    }

    private void applySelection() {
        // setValue does not fire the change listener, so linked mode refills the second list here
        // from the first column's clamped value; a value past the linked lists hides that column.
        wheel1.setValue(option1);
        if (linkedItems != null) {
            fill(wheel2, wheel1.getValue() < linkedItems.size() ? linkedItems.get(wheel1.getValue()) : null, 1);
        }
        wheel2.setValue(option2);
    }

    private void fill(NumberPicker wheel, List<?> items, int column) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        String label = labels[column] == null ? "" : labels[column];
        // An empty list still gets one blank row, since the wheel needs min 0 and max 0; otherwise
        // each item's text is followed by the column label, e.g. "北京" with label "市" gives "北京市".
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = (item instanceof PickerViewItem ? ((PickerViewItem) item).getPickerViewText()
                    : String.valueOf(item)) + label;
        }
        // Old texts are cleared before the range changes and new ones set after, so the picker
        // never pairs a range with a shorter text array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) {
            // Hidden columns report 0, so a one-column picker gives (index, 0, 0).
            int second = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            int third = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
            listener.onOptionSelect(wheel1.getValue(), second, third, v);
        }
    }
}
