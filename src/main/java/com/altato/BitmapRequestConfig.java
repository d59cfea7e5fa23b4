/*
 * Bundles what one bitmap decode needs: the URL and cache key, an ImageSize, a ViewScaleType, an
 * ImageDownloader, the decode mode and tag read from ImageOptions, and a private copy of that
 * ImageOptions' BitmapFactory.Options. Every field is final and set once in the constructor, and
 * the other methods are plain getters. The options are copied field by field, and newer fields are
 * copied only on API levels that have them.
 */
package com.altato;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

public class BitmapRequestConfig {

	private final String url;
	private final ImageSize source;
	private final ImageScaleType strategy;
	private final ViewScaleType transformer;
	private final ImageDownloader listener;
	private final BitmapFactory.Options decodeOptions;
	private final Object lock;
	private final String cacheKey;

	public BitmapRequestConfig(String url, String cacheKey, ImageSize source,
							   ViewScaleType transformer, ImageDownloader listener, ImageOptions imageOptions) {
		this.url = url;
		this.cacheKey = cacheKey;
		this.source = source;
		this.strategy = imageOptions.getDecodeMode();
		this.transformer = transformer;
		this.listener = listener;
		// The field named lock holds whatever ImageOptions.getTag() returns, and getLock hands it
		// back unchanged.
		this.lock = imageOptions.getTag();

		// The decode gets a fresh Options object so this config can be adjusted without touching
		// the Options held by imageOptions.
		this.decodeOptions = new BitmapFactory.Options();
		copyOptions(imageOptions.getOptions(), decodeOptions);
	}

	/**
	 * Only the fields listed here are copied, and any other field keeps the default of a new
	 * BitmapFactory.Options.
	 */
	private void copyOptions(BitmapFactory.Options src, BitmapFactory.Options dest) {
		dest.inDensity = src.inDensity;
		dest.inDither = src.inDither;
		dest.inInputShareable = src.inInputShareable;
		dest.inJustDecodeBounds = src.inJustDecodeBounds;
		dest.inPreferredConfig = src.inPreferredConfig;
		dest.inPurgeable = src.inPurgeable;
		dest.inSampleSize = src.inSampleSize;
		dest.inScaled = src.inScaled;
		dest.inScreenDensity = src.inScreenDensity;
		dest.inTargetDensity = src.inTargetDensity;
		dest.inTempStorage = src.inTempStorage;
		// Reading these fields on older platforms would fail at runtime. @TargetApi only silences
		// lint, so this SDK_INT check is what guards the copy.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			copyApi10Fields(src, dest);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			copyApi11Fields(src, dest);
		}
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	private void copyApi10Fields(BitmapFactory.Options src, BitmapFactory.Options dest) {
		dest.inPreferQualityOverSpeed = src.inPreferQualityOverSpeed;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void copyApi11Fields(BitmapFactory.Options src, BitmapFactory.Options dest) {
		dest.inBitmap = src.inBitmap;
		dest.inMutable = src.inMutable;
	}

	/**
	 * Returns the internal instance, so a caller that changes it, for example by setting
	 * inJustDecodeBounds, changes this config too.
	 */
	public BitmapFactory.Options getDecodeOptions() {
		return decodeOptions;
	}

	public ImageDownloader getListener() {
		return listener;
	}

	public Object getLock() {
		return lock;
	}

	public String getUrl() {
		return url;
	}

	public ImageScaleType getStrategy() {
		return strategy;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public ImageSize getSource() {
		return source;
	}

	public ViewScaleType getTransformer() {
		return transformer;
	}
}
