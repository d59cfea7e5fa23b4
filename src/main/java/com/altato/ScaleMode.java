package com.altato;

/**
 * Restriction on the shape of the generated barcode.
 */
public enum ScaleMode {
    /**
     * FORCE_NONE places no restriction, and the other two force their shape.
     */
    FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
}
