/*
 * Pages through life photos one per screen and can delete them. onCreate copies the passed list
 * into photos, which the pager adapter, the page counter and the delete flow all read; deletePhoto
 * calls the server on a background thread, then removes the photo and rebuilds the pages on the
 * main thread. Every finish sets result 80 carrying the current list, so the caller sees the
 * deletions.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixnotro.jkzhaopin.R;
import com.altato.LifePhoto;
import com.altato.ServerApi;
import com.altato.activity.BaseActivity;
import com.altato.lib.HackyViewPager;
import com.altato.user.entity.ResultData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the life photos in the "imgs" extra, opened at "index". The delete button
 * (hidden with "isBrowseOnly") removes the shown photo on the server; leaving answers result 80 with
 * the photos left in "currimgs".
 */
public class LifePhotosBrowseActivity extends BaseActivity implements View.OnClickListener {
    private List<LifePhoto> photos;
    private HackyViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    private class ImagePagerAdapter extends PagerAdapter {
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        public int getCount() {
            return photos.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a deleted
         * photo's page does not stay at its old index.
         */
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete.
            return POSITION_NONE;
        }

        public View instantiateItem(ViewGroup container, int position) {
            ImageView img = new PhotoView(container.getContext(), null);
            // Each page shows a placeholder until the photo loads into a zoomable PhotoView,
            // requested at 480x800.
            img.setImageResource(R.drawable.icon_photo_place_holder);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.displaySized(img, photos.get(position).life_photo, mContext, 480, 800);
            return img;
        }
    }

    private void setPageIndexText(int position) {
        TextView tv = findViewById(R.id.txtNewsIndex);
        // Shown one-based, e.g. position 0 of 3 photos reads 1/3.
        tv.setText(String.format("%s/%s", position + 1, photos.size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgReturn) {
            finish();
        } else if (id == R.id.imgDelete) {
            deletePhoto(viewPager.getCurrentItem());
        }
    }

    private void deletePhoto(final int position) {
        // An index past the list sends nothing and shows no dialog.
        if (position >= photos.size())
            return;
        // The photo object is taken now, so the later removal drops that exact photo even if the
        // page changes while the request runs.
        final LifePhoto photo = photos.get(position);
        showLoadDialog("删除中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    ResultData rd = ServerApi.deletePhoto(mContext, handler, photo.id);
                    // The dialog is closed on every outcome, the exception path below included.
                    closeLoadDialog();
                    if (!rd.isSucc) {
                        ToastUtils.showShortToastAsync(mContext, rd.err, handler);
                        return;
                    }
                    // The list and adapter are changed on the main thread, through the handler.
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            photos.remove(photo);
                            pagerAdapter.notifyDataSetChanged();
                            // Deleting the last photo closes the screen, which returns the now
                            // empty list with result 80.
                            if (photos.isEmpty()) {
                                finish();
                                return;
                            }
                            // The counter is refreshed from the pager's current item, since the
                            // total has shrunk by one.
                            setPageIndexText(viewPager.getCurrentItem());
                        }
                    });
                } catch (Exception e) {
                    closeLoadDialog();
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_view_img);
        findViewById(R.id.imgReturn).setOnClickListener(this);
        View deleteView = findViewById(R.id.imgDelete);
        deleteView.setOnClickListener(this);
        if (getIntent().getBooleanExtra("isBrowseOnly", false))
            deleteView.setVisibility(View.GONE);

        List<LifePhoto> imgs = (List<LifePhoto>) getIntent().getSerializableExtra("imgs");
        // A copy is taken so deletions change only this screen's list; a missing extra becomes an
        // empty list and the screen closes at once.
        photos = imgs == null ? new ArrayList<LifePhoto>() : new ArrayList<>(imgs);
        if (photos.isEmpty()) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra("index", 0);
        viewPager = findViewById(R.id.viewPageImg);
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                setPageIndexText(position);
            }
        });
        viewPager.setCurrentItem(index);
        setPageIndexText(index);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Set on every finish, including the early one in onCreate, carrying the list as it stands
        // after any deletes.
        data.putExtra("currimgs", (Serializable) photos);
        setResult(80, data);
        super.finish();
    }

    @Override
    protected void refreshMet() {
    }
}
