/*
 * Shows images in ImageView objects by handing the load to GlideUtil.loadImage, or straight to
 * Glide for rounded corners. One process-wide loader, created by the first getInstance with a
 * 150x150 default size, owns an LRU bitmap cache sized in kilobytes, a single-thread executor and
 * a map from activity class name to image URLs. clearForActivity drops the URLs recorded for an
 * activity from the cache and empties its list. The static display methods go through loadInto,
 * which tags the view with the path before loading.
 */
package com.ralvonia.utillibrary;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.altato.ImageLoadListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private LruCache<String, Bitmap> memoryCache;
    private int reqWidth = 0;
    private int reqHeight = 0;
    // 缓存大小为最大可用内存的1/8（单位KB）
    private int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    private ExecutorService executor;
    // 加载监听
    private ImageLoadListener loadListener = new ImageLoadListener() {


    };
    // 存放每个activity加载过的图片引用的map
    private Map<String, List<String>> activityImageUrls = new HashMap<String, List<String>>();
    // 主线程Handler
    private Handler mainHandler = new Handler();
    private static ImageLoader instance;

    /**
     * Later calls return the same loader whatever context they pass.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context, 150, 150);
        }
        return instance;
    }

    public static void clearForActivity(Activity activity) {
        getInstance(activity).removeActivityCache(activity.getClass().getName());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private static int getBitmapSize(Bitmap bitmap) {
        if (bitmap != null) {
            if (supportsByteCount()) {
                return bitmap.getByteCount();
            }

            // API 12以下按每行字节数 * 高度计算
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        return 0;
    }

    private static boolean supportsByteCount() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public ImageLoader(Context context, int reqWidth, int reqHeight) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        executor = Executors.newSingleThreadExecutor();
        memoryCache = new LruCache<String, Bitmap>(maxCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {// 以KB计算大小，最少为1
                // 90,000 bytes weighs 87; the floor of 1 makes even a tiny bitmap count toward the
                // limit.
                int size = ImageLoader.getBitmapSize(value) / 1024;
                return size == 0 ? 1 : size;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                if (oldValue == null) {
                    return;
                }
                oldValue.recycle();
            }
        };
    }

    @SuppressLint("HandlerLeak")
    private synchronized Bitmap loadBitmap(Context context, ImageView imageView, String filePath, ImageLoadListener loadListener, int reqWidth, int reqHeight, Bitmap.Config config) {
        GlideUtil.loadImage(context, filePath, imageView);
        return null;
    }

    /**
     * Evicts only the URLs listed for this activity, then clears that list but keeps its key in
     * the map.
     */
    private synchronized void removeActivityCache(String activityContext) {
        if (StringUtil.isEmpty(activityContext)) {
            return;
        }
        if (memoryCache == null || activityImageUrls == null) {
            return;
        }
        if (!activityImageUrls.containsKey(activityContext)) {
            return;
        }
        List<String> tempImageUrls = activityImageUrls.get(activityContext);
        if (tempImageUrls == null) {
            return;
        }
        for (String imageUrl : tempImageUrls) {
            Bitmap bitmap = memoryCache.get(imageUrl);
            if (bitmap != null) {
                memoryCache.remove(imageUrl);
            }

        }
        tempImageUrls.clear();
    }

    public static void display(ImageView imageView, String imagePath, Context context) {
        ImageLoader.getInstance(context).displayWithDefaultSize(imageView, imagePath, context, Bitmap.Config.RGB_565);
    }

    public static void displaySized(ImageView imageView, String imagePath, Context context, int reqWidth, int reqHeight) {
        ImageLoader.getInstance(context).loadInto(imageView, imagePath, context, reqWidth, reqHeight, Bitmap.Config.RGB_565);
    }

    public static void displayRounded(ImageView imgView, String imagePath, Context context, float radius) {
        // Converts the dp radius to pixels and loads with Glide's defaults, without the shared
        // options or default drawables.
        RoundedCorners roundedCorners = new RoundedCorners(CommonUtil.dp2px(context, radius));
        Glide.with(context).load(imagePath).transform(roundedCorners)
                .into(imgView);
    }

    private void loadInto(ImageView imageView, String imagePath, Context context, int reqWidth, int reqHeight, Bitmap.Config config) {
        // A null or empty path leaves the view unchanged.
        if (null == imagePath || "".equals(imagePath))
            return;
        imageView.setTag(R.id.tag_img_url, imagePath);
        Bitmap bitmap = instance.loadBitmap(context, imageView, imagePath, loadListener, reqWidth,
                reqHeight, config);
        if (bitmap != null) {
            try {
                imageView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError outOfMemoryError) {
                System.gc();
            }
        }
    }

    private void displayWithDefaultSize(ImageView imageView, String imagePath, Context context, Bitmap.Config config) {
        loadInto(imageView, imagePath, context, reqWidth, reqHeight, config);
    }

    public void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();// 移除所有的key和对应的值
        }
    }
}
