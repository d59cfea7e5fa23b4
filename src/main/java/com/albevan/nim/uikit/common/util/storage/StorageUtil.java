package com.albevan.nim.uikit.common.util.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The kit's storage root (the given path, or the app's files folder) and its folders.
 */
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootPath) {
        root = TextUtils.isEmpty(rootPath) ? context.getFilesDir().getAbsolutePath() + "/nim/" : rootPath + "/";
    }

    public static String getDirectoryByDirType(StorageType type) {
        File dir = new File(root, type.path);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
