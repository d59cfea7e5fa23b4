/*
 * Holds the picker's settings with chainable setters, for example
 * setPickType(...).setSelectMax(3). It is Serializable so it can travel in an Intent. Defaults are
 * images only, camera shown, several pictures up to 9, and no crop.
 */
package com.albevan.nim.uikit.common.media.imagepicker.option;

import java.io.Serializable;

/**
 * What the picker offers: the kind of media, whether the camera is offered, one or several pictures (up to
 * selectMax), and whether the picture is cropped.
 */
public class ImagePickerOption implements Serializable {
    public enum PickType {
        Image, Video, All
    }

    private PickType pickType = PickType.Image;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private int selectMax = 9;
    private boolean crop;

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PickType getPickType() {
        return pickType;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectMax() {
        // Single mode always allows one picture, whatever was stored. After setSelectMax(5) then
        // setMultiMode(false) this gives 1, and turning multi mode back on gives 5 again.
        return multiMode ? selectMax : 1;
    }

    public boolean isCrop() {
        return crop;
    }
}
