/*
 * Receives a dismissal notice and each visibility change, with the new visibility flag.
 */
package com.altato;

public interface VisibilityCallback {

    void onDismissed();

    void onVisibilityChanged(boolean visible);

}
