/*
 * Delivers a list of results of type T, or reports a cancellation.
 */
package com.altato;

import java.util.ArrayList;

public interface ResultCallback<T> {
    void onResult(ArrayList<T> urls);

    void onCancel();
}
