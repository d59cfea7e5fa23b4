package com.altato;

import java.io.File;

/**
 * Size limited file cache in which every file counts as one unit,
 * so the limit is the maximum number of cached files.
 */
public class FileCountCache extends SizeLimitedFileCache {

    /**
     * @param sizeLimit Maximum file number in the cache
     */
    public FileCountCache(File cacheDir, AliasResolver resolver, int sizeLimit) {
        super(cacheDir, resolver, sizeLimit);
    }

    @Override
    protected int getFileSize(File file) {
        // Every file counts as one unit, so a sizeLimit of 100 keeps at most 100 files, whatever
        // their byte sizes.
        return 1;
    }
}
