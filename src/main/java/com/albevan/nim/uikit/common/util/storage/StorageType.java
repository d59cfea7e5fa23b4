package com.albevan.nim.uikit.common.util.storage;

/**
 * The kit's folders under its storage root.
 */
public enum StorageType {
    TYPE_LOG("log/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
