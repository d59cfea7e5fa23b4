/*
 * An immutable record of one picture file. It is Serializable, so whole lists of it can travel in
 * Intent extras, as the picture screens pass them.
 */
package com.albevan.nim.uikit.common.media.model;

import java.io.Serializable;

/**
 * A picture on the device: its file path, name, size and type.
 */
public class GLImage implements Serializable {
    private final String path;
    private final String name;
    private final long size;
    private final String mimeType;

    /**
     * Values are stored as given; ImageTakeActivity passes File.length() as the size.
     */
    public GLImage(String path, String name, long size, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }
}
