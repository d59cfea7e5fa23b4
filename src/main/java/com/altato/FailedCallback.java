/*
 * Signals a failure with an integer code; the code values are not defined here.
 */
package com.altato;

public interface FailedCallback {
    void onFailed(int code);
}
