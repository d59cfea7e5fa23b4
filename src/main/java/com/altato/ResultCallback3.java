/*
 * Single-method callback that receives an untyped result, which the receiver must cast.
 */
package com.altato;

public interface ResultCallback3 {

	void callback(Object result);
}
