package com.altato;

/**
 * The source where the requested image is loaded
 */
public enum LoadSource {
    /** Image was loaded from Internet */
    NETWORK,
    /** Image was loaded from disc cache */
    DISC_CACHE,
    /** Image was loaded from memory cache */
    MEMORY_CACHE
}
