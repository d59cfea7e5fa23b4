/*
 * Turns an image source into a bitmap and writes it to the gallery, all inside doInBackground as
 * run by TaskExecutor. A source not starting with "http" is read as a data URI whose Base64
 * payload follows the first comma, and anything else is fetched through BitmapUtil.loadFromUrl.
 * Every outcome closes the loading dialog that SaveImagePermissionCallback opened, then posts a
 * toast through the activity's handler.
 */
package com.altato.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ToastUtils;

class SaveImageTask extends BackgroundTask {
    final SaveImagePermissionCallback permissionCallback;

    SaveImageTask(SaveImagePermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void doInBackground() throws InterruptedException {
        Bitmap bitmap = null;
        boolean isSucc;
        // The prefix test is the only check, so any non-"http" string goes down the data-URI path;
        // for "data:image/png;base64,AAAA" the split yields "AAAA" as the Base64 text.
        if (!permissionCallback.imageSource.startsWith("http")) {
            // data URI，取逗号后的Base64数据
            try {
                byte[] arrImage = Base64.decode(permissionCallback.imageSource.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(arrImage, 0, arrImage.length);
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                bitmap = null;
            }

        } else {
            bitmap = BitmapUtil.loadFromUrl(permissionCallback.imageSource, 480, 800, Bitmap.Config.RGB_565);
        }

        // Returning here keeps saveImageToGallery and recycle from ever seeing a null bitmap.
        if (bitmap == null) {
            permissionCallback.activity.closeLoadDialog();
            ToastUtils.showShortToastAsync(permissionCallback.activity.mContext, "保存失败", permissionCallback.activity.handler);
            return;
        }

        isSucc = BitmapUtil.saveImageToGallery(permissionCallback.activity.mContext, bitmap, permissionCallback.activity.handler);
        permissionCallback.activity.closeLoadDialog();
        // The bitmap is recycled only after saveImageToGallery has returned, because the save
        // still reads its pixels.
        bitmap.recycle();
        if (isSucc) {
            ToastUtils.showShortToastAsync(permissionCallback.activity.mContext, "保存成功", permissionCallback.activity.handler);
        } else {
            ToastUtils.showShortToastAsync(permissionCallback.activity.mContext, "保存失败", permissionCallback.activity.handler);
        }
    }

}
