/*
 * Re-encodes each picture PictureSelector hands over as a JPEG of quality 80 in the app's cache
 * directory. It reports the new file's path keyed by the source URI's string. Any failure while
 * opening, decoding or writing reports null for that key instead, and the loop goes on to the next
 * URI.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * PictureSelector's compression: each chosen picture saved again as a JPEG of quality 80 in the cache; a
 * picture that cannot be read keeps its original.
 */
public class ImageCompressor implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String key = uri.toString();
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // nanoTime in the name keeps the files of one batch apart; the files are left in
                // the cache directory.
                File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
                try (FileOutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                call.onCallback(key, out.getAbsolutePath());
            } catch (Exception e) {
                // This also covers an undecodable stream, for which decodeStream returns null and
                // the compress call throws NullPointerException.
                call.onCallback(key, null);
            }
        }
    }
}
