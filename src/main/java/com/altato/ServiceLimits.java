/*
 * Holds two mutable static ints, 30 and 6, shared app-wide.
 */
package com.altato;

public class ServiceLimits {
    public static int pageSize = 30;

    public static int maxCount = 6;
}
