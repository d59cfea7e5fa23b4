package com.mibetra.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.altato.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrolling column of the date dialog, on the platform's NumberPicker; items are indexed from 0.
 */
public class WheelView extends NumberPicker {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChangingListeners(oldVal, newVal);
            }
        });
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        int count = Math.max(1, adapter.getItemsCount());
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = adapter.getItemText(i);
        }
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(texts);
        setValue(Math.min(current, count - 1));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int old = getValue();
        setValue(index);
        if (getValue() != old) {
            notifyChangingListeners(old, getValue());
        }
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
