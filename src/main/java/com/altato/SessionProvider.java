package com.altato;

/**
 * The kit's session hooks.
 */
public interface SessionProvider {
}
