package com.altato;

/**
 * A part made of a number of bars or modules.
 */
class BasePart {
    final int counts;

    BasePart(int counts) {
        this.counts = counts;
    }
}
