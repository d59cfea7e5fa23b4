package com.albevan.nim.uikit.common.activity;

/**
 * A chat screen's tool bar: its logo, its back icon, and whether it shows the back button.
 */
public class ToolBarOptions {
    public int logoId;
    public int navigateId;
    public boolean isNeedNavigate;
}
