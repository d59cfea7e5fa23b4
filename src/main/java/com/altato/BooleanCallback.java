/*
 * Single-method callback interface delivering one boolean result to its implementer.
 */
package com.altato;

public interface BooleanCallback {
    void onResult(boolean result);
}
