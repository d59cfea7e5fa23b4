package com.altato;

/**
 * The kit's caches: emptied on logout.
 */
public class ImCacheManager {
    public static void init() {
    }

    public static void release() {
        FriendCache.getInstance().clear();
    }
}
