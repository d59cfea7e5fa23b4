/*
 * Pairs a drawable resource id with a text string for display.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import androidx.annotation.DrawableRes;

public class IMEntAvatarInfo {

    /**
     * Package-private, so classes in this package can change the values without the setters.
     */
    int avatar;
    String info;


    /**
     * Only the constructor carries the drawable-resource annotation; setAvatar accepts any int
     * unchecked.
     */
    public IMEntAvatarInfo(@DrawableRes int avatar, String info) {
        this.avatar = avatar;
        this.info = info;
    }

    public int getAvatar() {
        return avatar;
    }

    public String getInfo() {
        return info;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
