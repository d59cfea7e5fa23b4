package com.mibetra.widget.wheel;

/**
 * Told when a wheel's current item changes, by the user or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
