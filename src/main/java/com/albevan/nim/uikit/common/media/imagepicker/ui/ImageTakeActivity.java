/*
 * Launches the camera app, writes the bitmap it returns to a JPEG in the app's cache folder and
 * hands back a one-item list describing that file. The activity has no view of its own and
 * finishes as soon as the camera answers.
 */
package com.albevan.nim.uikit.common.media.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.albevan.nim.uikit.common.media.imagepicker.ImagePicker;
import com.albevan.nim.uikit.common.media.model.GLImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Takes a picture with the camera app and keeps it as a file; the picture comes back under
 * ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageTakeActivity extends AppCompatActivity {
    private static final int REQUEST_TAKE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera starts only on a fresh start. When the activity is recreated the camera
        // request is already pending, and its answer still reaches onActivityResult.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no bitmap (cancelled, no data or no extras) the save is skipped. The activity then
        // finishes with no result set, so the caller sees RESULT_CANCELED.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap != null) {
            // The millisecond time keeps each name distinct from earlier photos.
            File photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                ArrayList<GLImage> result = new ArrayList<>();
                result.add(new GLImage(photo.getAbsolutePath(), photo.getName(), photo.length(), "image/jpeg"));
                setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
