/*
 * Runnable that applies the request's bitmap processor, obtained from its downloader, to one
 * bitmap. It then hands the result, the request, the engine and LoadSource.MEMORY_CACHE to a new
 * mn, which it posts to the given handler.
 */
package com.altato;

import android.graphics.Bitmap;
import android.os.Handler;

class PostProcessTask implements Runnable {

    private final Bitmap bitmap;
    private final LoadRequest displayInfo;
    private final ImageEngine engine;
    private final Handler handler;

    public PostProcessTask(ImageEngine engine, Bitmap bitmap, LoadRequest loadRequest, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.displayInfo = loadRequest;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (engine.configuration.writeLogs) {
            Logger.debug("PostProcess image before displaying [%s]", displayInfo.imageUri);
        }
        Bitmap processedBitmap = displayInfo.downloader.getBitmapProcessor().process(bitmap);
        mn displayBitmapTask = new mn(processedBitmap,
                displayInfo, engine, LoadSource.MEMORY_CACHE);
        // The handler decides which thread runs the mn.
        handler.post(displayBitmapTask);
    }
}
