/*
 * Adds a release method to the AutoDisposeView contract.
 */
package com.altato;

public interface Releasable extends AutoDisposeView {
    void release();
}
