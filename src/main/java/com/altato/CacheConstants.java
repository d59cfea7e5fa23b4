/*
 * Holds two negative error codes and a cache file name as mutable static fields.
 */
package com.altato;

public class CacheConstants {
    public static int errorCodeOne = -106;

    public static int errorCodeTwo = -108;

    public static String cacheFileName = "BDCRMCacheFileName.txt";
}
