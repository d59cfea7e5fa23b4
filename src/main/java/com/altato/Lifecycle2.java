/*
 * Declares a start and stop pair of operations for implementers.
 */
package com.altato;

public interface Lifecycle2 {
    void start();

    void stop();
}
