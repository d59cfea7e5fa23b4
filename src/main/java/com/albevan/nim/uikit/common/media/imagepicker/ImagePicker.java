/*
 * Holds one process-wide picker state: the options a picker screen reads when it opens, and a
 * shared Glide image loader.
 */
package com.albevan.nim.uikit.common.media.imagepicker;

import com.albevan.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.albevan.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.albevan.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

/**
 * The picker's current options (set before a picker screen opens) and its image loader.
 */
public class ImagePicker {
    /**
     * Key under which the grid screen returns its list of picked pictures.
     */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private final GlideImageLoader imageLoader = new GlideImageLoader();
    /**
     * Starts as a fresh default set. setOption replaces it for every later screen, so it must be
     * set before a screen opens.
     */
    private ImagePickerOption option = DefaultImagePickerOption.getInstance();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setOption(ImagePickerOption option) {
        this.option = option;
    }

    public ImagePickerOption getOption() {
        return option;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }
}
