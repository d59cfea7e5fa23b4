// Stand-in for NetEase NIM SDK: process helpers; everything runs in the main process here.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
