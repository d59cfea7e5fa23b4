package com.albevan.nim.uikit.common.media.imagepicker.option;

/**
 * The picker's default options (a fresh set each time, changed by the caller).
 */
public class DefaultImagePickerOption extends ImagePickerOption {
    public static ImagePickerOption getInstance() {
        return new DefaultImagePickerOption();
    }
}
