package com.altato;

/**
 * The processor an ImageOptions gets when none is given: the bitmap is shown as loaded.
 */
final class CachePolicies {

    private CachePolicies() {
    }

    static BitmapProcessor getDefault() {
        return new PassThroughBitmapTransform();
    }
}
