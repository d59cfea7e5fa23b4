package com.altato;

/**
 * Told of the kit's login and account changes.
 */
public interface LoginObserver {
}
