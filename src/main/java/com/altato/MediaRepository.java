/*
 * Keeps process-wide media selection state in static fields: the selected items, items to preview,
 * a cached media list, the folder list and the current folder. Set methods replace a list's
 * contents in place by clearing it and adding the new items, while get methods return the live
 * lists, so every caller reads and changes the same objects. Only the selected-media methods are
 * synchronized, on the class object.
 */
package com.altato;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public final class MediaRepository {
    private static final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    private static final ArrayList<LocalMedia> previewMedia = new ArrayList<>();
    private static final ArrayList<LocalMedia> cachedMedia = new ArrayList<>();
    private static final ArrayList<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * Null until setCurrentFolder is called.
     */
    private static LocalMediaFolder currentFolder;

    /**
     * A null list is ignored, leaving the current folders in place; otherwise the old contents are
     * dropped before the new ones are added.
     */
    public static void setFolders(List<LocalMediaFolder> folderData) {
        if (folderData != null) {
            clearFolders();
            folders.addAll(folderData);
        }
    }

    public static void setCachedMedia(ArrayList<LocalMedia> list) {
        if (list != null) {
            clearCachedMedia();
            cachedMedia.addAll(list);
        }
    }

    public static synchronized void addSelectedMedia(LocalMedia media) {
        selectedMedia.add(media);
    }

    public static void setPreviewMedia(ArrayList<LocalMedia> list) {
        clearPreviewMedia();
        previewMedia.addAll(list);
    }

    public static void clearFolders() {
        if (folders.size() > 0) {
            folders.clear();
        }
    }

    public static void clearCachedMedia() {
        if (cachedMedia.size() > 0) {
            cachedMedia.clear();
        }
    }

    public static void clearPreviewMedia() {
        if (previewMedia.size() > 0) {
            previewMedia.clear();
        }
    }

    public static synchronized void clearSelectedMedia() {
        if (selectedMedia.size() > 0) {
            selectedMedia.clear();
        }
    }

    public static ArrayList<LocalMediaFolder> getFolders() {
        return folders;
    }

    public static LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    public static ArrayList<LocalMedia> getCachedMedia() {
        return cachedMedia;
    }

    public static int getSelectedCount() {
        return selectedMedia.size();
    }

    public static ArrayList<LocalMedia> getPreviewMedia() {
        return previewMedia;
    }

    /**
     * The lock covers only handing out the reference; iterating or editing the returned live list
     * happens outside it.
     */
    public static synchronized ArrayList<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Gives the first selected item's path, or an empty string when nothing is selected.
     */
    public static String getFirstPath() {
        return selectedMedia.size() > 0 ? selectedMedia.get(0).getPath() : "";
    }

    public static void setCurrentFolder(LocalMediaFolder folder) {
        currentFolder = folder;
    }
}
