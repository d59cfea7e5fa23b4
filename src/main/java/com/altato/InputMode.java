/*
 * Lists modes for input; no data or behaviour is attached to them.
 */
package com.altato;

public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
