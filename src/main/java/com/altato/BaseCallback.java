package com.altato;

/**
 * Common parent of the callback interfaces.
 */
public interface BaseCallback {
}
