/*
 * A zoomable PhotoView for code-built image pages.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * 可缩放的图片视图，供看大图的 ViewPager 页面用代码创建。
 */
public class MyPhotoView extends PhotoView {
    public MyPhotoView(Context context) {
        // The attribute set is always null, so layout attributes never reach this view.
        super(context, null);
    }
}
