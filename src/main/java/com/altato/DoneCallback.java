/*
 * Signals completion through one callback that takes no arguments.
 */
package com.altato;

public interface DoneCallback {
    void onDone();
}
