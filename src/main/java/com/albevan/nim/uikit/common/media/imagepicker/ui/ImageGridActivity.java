/*
 * Lists the device's images from MediaStore, newest first, in a four-column grid, reading the
 * picker options once at creation. In single mode a tap returns that picture at once. In multi
 * mode taps toggle a mark up to the maximum, and the button at the bottom returns the marked
 * pictures. Results come back with RESULT_OK as a list under the shared result key.
 */
package com.albevan.nim.uikit.common.media.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.common.media.imagepicker.ImagePicker;
import com.albevan.nim.uikit.common.media.imagepicker.adapter.ImageItemDecoration;
import com.albevan.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.albevan.nim.uikit.common.media.model.GLImage;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures in a grid. One tap picks a picture when one is asked for; with several, taps
 * mark up to selectMax and the button returns them. The pictures come back under
 * ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends AppCompatActivity {
    private final List<GLImage> images = new ArrayList<>();
    /**
     * Marked pictures, in the order they were marked; only filled in multi mode.
     */
    private final ArrayList<GLImage> selected = new ArrayList<>();
    private ImagePickerOption option;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = ImagePicker.getInstance().getOption();
        // The query runs on the main thread before the grid is built and fills images once.
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.addItemDecoration(new ImageItemDecoration());
        // adapter is set by a field initializer, so it already exists here even though it is
        // declared below onCreate.
        grid.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take all the space the button leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (option.isMultiMode()) {
            Button done = new Button(this);
            done.setText("完成");
            // Returns the marks as they stand, even an empty list.
            done.setOnClickListener(v -> finishWith(selected));
            root.addView(done);
        }
        setContentView(root);
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        // The column order fixes the indexes read below: 0 path, 1 name, 2 size, 3 MIME type. A
        // null cursor skips the loop, and try-with-resources skips closing it.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                images.add(new GLImage(c.getString(0), c.getString(1), c.getLong(2), c.getString(3)));
            }
        }
    }

    private void finishWith(ArrayList<GLImage> result) {
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
        finish();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Square cells a quarter of the screen width, e.g. 270 px on a 1080 px screen.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GLImage image = images.get(position);
            ImageView view = (ImageView) holder.itemView;
            Glide.with(view).load(new File(image.getPath())).into(view);
            // Marked cells are darkened with a translucent black filter. Unmarked cells get a
            // transparent filter, so a reused cell loses a tint left from an earlier bind.
            view.setColorFilter(selected.contains(image) ? Color.argb(96, 0, 0, 0) : Color.TRANSPARENT);
            view.setOnClickListener(v -> {
                if (!option.isMultiMode()) {
                    ArrayList<GLImage> one = new ArrayList<>();
                    one.add(image);
                    finishWith(one);
                } else if (selected.contains(image)) {
                    selected.remove(image);
                    // Rebinds only this cell so its filter updates.
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (selected.size() < option.getSelectMax()) {
                    selected.add(image);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    };
}
