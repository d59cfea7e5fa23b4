package com.altato;

import android.graphics.Bitmap;

/**
 * One entry of the share grid: the platform or app it shares to, its label and icon.
 */
public class ShareTarget {
    public String typeName;
    public String appName;
    public Bitmap icon;
    public String packageName;
    public String clsname;
}
