/*
 * Callback for start, stop, finish and error events; every method may throw any Exception to its
 * caller.
 */
package com.altato;

public interface LifecycleCallback  {
    void onStart() throws Exception;

    void onStop() throws Exception;

    void onFinish() throws Exception;

    void onError(String message) throws Exception;
}
