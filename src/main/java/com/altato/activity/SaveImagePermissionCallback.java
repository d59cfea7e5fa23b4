/*
 * Permission callback for saving a long-pressed image: when permission is granted it opens the
 * activity's loading dialog and submits a SaveImageTask that reads imageSource back from it, and
 * when permission is denied it does nothing.
 */
package com.altato.activity;

import com.altato.PermissionCallback;
import com.altato.TaskExecutor;

class SaveImagePermissionCallback implements PermissionCallback {
    final String imageSource;
    final UWebActivity activity;

    SaveImagePermissionCallback(UWebActivity act, String imgSrc) {
        activity = act;
        imageSource = imgSrc;
    }

    @Override
    public void noPermission() {

    }

    @Override
    public void hasPermission() {
        activity.showLoadDialog("保存中");
        TaskExecutor.submit(activity.mContext, new SaveImageTask(this));
    }
}
