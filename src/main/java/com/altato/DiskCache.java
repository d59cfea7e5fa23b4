/*
 * Contract for a file cache keyed by string, with lookup, store and clear.
 */
package com.altato;

import java.io.File;

public interface DiskCache {
    File get(String key);

    void put(String key, File file);

    void clear();
}
