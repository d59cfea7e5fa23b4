package com.altato;

/**
 * Where the kit keeps its files and how it starts.
 */
public class AppPathConfig {
    public String storageRootPath;
    public String storagePath;
    public boolean stickerEnabled;
    public boolean deferInit;
    public boolean secondaryInit;
}
