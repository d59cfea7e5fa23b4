/*
 * Callback type with a single no-argument, no-result method, onClick.
 */
package com.altato.widget;

public interface ItemClickListener {
    void onClick();
}
