/*
 * Shows a serialized list of pictures in a ViewPager built in code, opening at the requested page.
 * A tap on any picture finishes the activity.
 */
package com.albevan.nim.uikit.common.media.imagepicker.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.albevan.nim.uikit.common.media.imagepicker.adapter.LocalImagePageAdapter;
import com.albevan.nim.uikit.common.media.model.GLImage;

import java.util.ArrayList;

/**
 * Pictures ("extra_image_items") shown full screen, page by page, from "selected_image_position"; a tap
 * closes the preview.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<GLImage> images = (ArrayList<GLImage>) getIntent().getSerializableExtra("extra_image_items");
        ViewPager pager = new ViewPager(this);
        // The pager gets a fixed id so the system can save and restore its state; a view without
        // an id keeps none.
        pager.setId(android.R.id.list);
        // A missing list becomes an empty one, so the adapter never gets null.
        LocalImagePageAdapter adapter = new LocalImagePageAdapter(this, images == null ? new ArrayList<GLImage>() : images);
        adapter.setPhotoViewClickListener((view, x, y) -> finish());
        pager.setAdapter(adapter);
        // The page defaults to 0 when the extra is absent.
        pager.setCurrentItem(getIntent().getIntExtra("selected_image_position", 0));
        setContentView(pager);
    }
}
