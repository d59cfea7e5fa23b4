/*
 * Callback with one method that receives an integer result code and an untyped data object.
 */
package com.altato;

public interface ResultCallback6 {
    void onResult(int resultCode, Object data);
}
