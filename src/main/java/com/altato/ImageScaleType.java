/*
 * Named image scaling modes; the constants carry no data or behavior.
 */
package com.altato;

public enum ImageScaleType {
    NONE,

    IN_SAMPLE_POWER_OF_2,

    IN_SAMPLE_INT,

    EXACTLY,

    EXACTLY_STRETCHED;

}
