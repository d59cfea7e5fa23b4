/*
 * Callback handed two untyped values at once.
 */
package com.altato;

public interface PairCallback {
    void onPairReady(Object first, Object second);
}
