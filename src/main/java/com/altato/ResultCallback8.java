/*
 * Single-method callback that receives a result of type T.
 */
package com.altato;

public interface ResultCallback8<T> {

    void onResult(T result);
}
