/*
 * Single-method interface that takes no arguments and returns nothing, usable as a lambda target.
 */
package com.altato;

public interface SimpleCallback {
	void callback();
}
