/*
 * Bundles what one image load needs in final fields: cache key, target view, target size, URI,
 * options, listener and a lock.
 */
package com.altato;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 请求
 */
final class LoadRequest {
    /**
     * 图片索引
     */
    final String memoryKey;
    /**
     * 目标视图
     */
    final Reference<ImageView> viewRef;

    /**
     * 目标图片尺寸
     */
    final ImageSize targetSize;
    final String imageUri;
    final ImageOptions downloader;

    final ImageLoadingListener displayer;

    /**
     * Supplied by the caller, so one lock can be shared between requests; nothing here acquires
     * it.
     */
    final ReentrantLock lock;

    public LoadRequest(String memoryKey, ImageView imageView, ImageSize targetSize, String imageUri, ImageOptions downloader, ImageLoadingListener listener, ReentrantLock lock) {
        this.memoryKey = memoryKey;
        // Held weakly so a pending request does not keep the view alive; get() returns null once
        // it is collected.
        this.viewRef = new WeakReference<>(imageView);
        this.targetSize = targetSize;
        this.downloader = downloader;
        this.displayer = listener;
        this.lock = lock;
        this.imageUri = imageUri;
    }
}
