/*
 * Callback contract that hands two untyped result values to one handler method.
 */
package com.altato;

public interface ResultListener {
    void handleResult(Object obj1, Object obj2);
}
