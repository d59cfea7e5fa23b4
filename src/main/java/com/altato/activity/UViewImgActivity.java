/*
 * Shows a swipeable full-screen gallery of images whose URLs arrive as one comma-separated intent
 * extra. onCreate splits the extra into imageUrls and attaches ImagePagerAdapter, which builds one
 * zoomable view per URL. A page-change listener keeps the "< n of m >" label in step with the
 * pager. One placeholder bitmap is decoded on first use, shared by every page, and recycled in
 * onDestroy.
 */
package com.altato.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyPhotoView;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.HackyViewPager;

public class UViewImgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only when the "imgUrl" extra is non-empty; the adapter and the page label both read
     * its length as the page count.
     */
    String[] imageUrls;
    HackyViewPager viewPager;
    private int index;
    /**
     * Decoded lazily by the first instantiateItem call and reused by every later page, so the
     * resource is decoded once per activity.
     */
    Bitmap placeholderBitmap;

    private class ImagePagerAdapter extends PagerAdapter {
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        public int getCount() {
            return imageUrls.length;
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Each page shows the shared placeholder first, then asks ImageLoader to load the real
         * image at a 480x800 target size into the same view.
         */
        public View instantiateItem(ViewGroup container, final int position) {
            ImageView img = new MyPhotoView(container.getContext());
            if (placeholderBitmap == null) {
                placeholderBitmap = BitmapUtil.decodeResource(mContext, R.drawable.icon_photo_place_holder);
            }
            img.setImageBitmap(placeholderBitmap);
            img.setTag(imageUrls[position]);
            container.addView(img, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            ImageLoader.displaySized(img, imageUrls[position], mContext, 480, 800);
            return img;
        }
    }

    /**
     * Converts the zero-based pager position to one-based text; for "a,b,c" at position 2 this
     * shows "< 3 of 3 >".
     */
    private void setPageIndexText(int mCount, int position) {
        TextView tv = findViewById(R.id.txtNewsIndex);
        tv.setText(String.format("< %s of %s >", position + 1, mCount));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgReturn) {
            UViewImgActivity.this.finish();
            overridePendingTransition(0, 0);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_img);
        ImageView returnImg = findViewById(R.id.imgReturn);
        returnImg.setOnClickListener(this);
        String imgUrls = getIntent().getStringExtra("imgUrl");
        index = getIntent().getIntExtra("index", 0);
        // With no URLs the adapter, pager listener and page label are never set up, and only the
        // return button works.
        if (imgUrls == null || "".equals(imgUrls)) {
            return;
        }
        imageUrls = imgUrls.split(",");
        setPageIndexText(imageUrls.length, index);
        viewPager = findViewById(R.id.viewPageImg);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                setPageIndexText(imageUrls.length, position);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager starts on page 0, so it is only moved when the intent asked for another
        // starting page.
        if (index != 0) {
            viewPager.setCurrentItem(index);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (placeholderBitmap != null) {
            placeholderBitmap.recycle();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled here; repeats and every other key return
        // false unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        UViewImgActivity.this.finish();
        overridePendingTransition(0, 0);
        return true;
    }

    protected void refreshMet() {
    }
}
