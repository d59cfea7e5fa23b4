package com.altato;

import com.mibetra.widget.MibeTraDialog;

/**
 * Told the picked time, in milliseconds, when the date wheel dialog is confirmed.
 */
public interface DateSetListener {
    void onDateSet(MibeTraDialog dialog, long millis);
}
