/*
 * Holds image decoding and caching settings in final fields, assembled through the nested
 * ImageOptionsBuilder. Callers create a builder, adjust it with chained setters or copyFrom, then
 * call build, whose private constructor copies each builder field across; createDefault does this
 * on an untouched builder. Readers then use the getters, with the has- checks telling a zero
 * width, height, quality or sample size apart from a set value. The BitmapFactory.Options instance
 * moves by reference from builder to result, so the two share it.
 */
package com.altato;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

public final class ImageOptions {
	
	private final int width, height, quality;
	private final boolean cacheInMemory, cacheOnDisk, preload;
	private final ImageScaleType decodeMode;
	private final BitmapFactory.Options options;
	private final int sampleSize;
	private final Object tag;
	private final Handler handler;
	
	private final BitmapDisplayer loadingPlaceholder;

	private final BitmapDisplayer errorPlaceholder;
	
	private final BitmapProcessor cachePolicy;
	
	/**
	 * Equivalent to building an untouched builder, so the result carries every default set in the
	 * builder constructor.
	 */
	public static ImageOptions createDefault() {
		return new ImageOptionsBuilder().build();
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getQuality() {
		return quality;
	}

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }
    
    public boolean isPreload() {
		return preload;
	}

	// 解码模式
	public ImageScaleType getDecodeMode() {
		return decodeMode;
	}

	public BitmapFactory.Options getOptions() {
		return options;
	}

	public boolean hasLoadingPlaceholder() {
		return loadingPlaceholder != null;
	}
	
	public BitmapDisplayer getLoadingPlaceholder() {
		return loadingPlaceholder;
	}

	public boolean hasErrorPlaceholder() {
		return errorPlaceholder != null;
	}
	
	public BitmapDisplayer getErrorPlaceholder() {
		return errorPlaceholder;
	}

	public int getSampleSize() {
		return sampleSize;
	}

	public BitmapProcessor getCachePolicy() {
		return cachePolicy;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * When no handler was set, each call returns a fresh Handler bound to the calling thread's
	 * Looper, so calling it from a thread without a Looper throws.
	 */
	public Handler getHandler() {
		if(this.handler != null)
			return handler;
		else
			return new Handler();
	}

	/**
	 * Sample size counts as set only when positive, while width, height and quality count as set
	 * whenever nonzero, so a width of -1 makes hasWidth return true.
	 */
	public boolean hasSampleSize() {
		return sampleSize>0;
	}

	public boolean hasHeight() {
		return height != 0;
	}
	
	public boolean hasQuality() {
		return quality != 0;
	}
	
	public boolean hasWidth() {
		return width != 0;
	}
	
	/**
	 * Reachable only through build, and every field it fills is final.
	 */
	private ImageOptions(ImageOptionsBuilder builder) {
		this.width = builder.width;
		this.height = builder.height;
		this.quality = builder.quality;
		this.cacheInMemory = builder.cacheInMemory;
		this.cacheOnDisk = builder.cacheOnDisk;
		this.preload = builder.preload;
		this.decodeMode = builder.decodeMode;
		this.options = builder.options;
		this.sampleSize = builder.sampleSize;
		this.tag = builder.tag;
		this.loadingPlaceholder = builder.loadingPlaceholder;
		this.errorPlaceholder = builder.errorPlaceholder;
		this.cachePolicy = builder.cachePolicy;
		this.handler = builder.handler;
	}

	public static class ImageOptionsBuilder {
		private int width, height, quality;
		private boolean cacheInMemory, cacheOnDisk, preload;
		private ImageScaleType decodeMode;
		private BitmapFactory.Options options;
		private int sampleSize;
		private Object tag;
		private BitmapDisplayer loadingPlaceholder;

		private BitmapDisplayer errorPlaceholder;

		private BitmapProcessor cachePolicy;
		private Handler handler;
		
		/**
		 * Defaults: zero sizes and quality (unset), no caching or preload, power-of-two sample
		 * decoding, no placeholders, tag or handler, and the default cache policy.
		 */
		public ImageOptionsBuilder() {
			super();
			this.width = 0;
			this.height = 0;
			this.quality = 0;
			cacheInMemory = false;
			cacheOnDisk = false;
			preload = false;
			decodeMode = ImageScaleType.IN_SAMPLE_POWER_OF_2;
			// Each builder gets its own Options object with the purgeable and input-shareable
			// flags on; setBitmapConfig later writes into this same object.
			options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inInputShareable = true;
			sampleSize = 0;
			tag = null;
			loadingPlaceholder = null;
			errorPlaceholder = null;
			// cacheInMemory, sampleSize, tag, placeholders, cachePolicy and handler have no
			// setter, so they leave these defaults only through copyFrom.
			cachePolicy = CachePolicies.getDefault();
			handler = null;
		}
		
		public ImageOptionsBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		public ImageOptionsBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		public ImageOptionsBuilder setQuality(int quality) {
			this.quality = quality;
			return this;
		}

		/**
		 * A null config is refused with IllegalArgumentException before options is touched.
		 */
		public ImageOptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
			if(bitmapConfig == null)
				throw new IllegalArgumentException("bitmapConfig can't be null");
			
			this.options.inPreferredConfig = bitmapConfig;
			return this;
		}
		
		public ImageOptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}
		
		public ImageOptionsBuilder setPreload(boolean preload) {
			this.preload = preload;
			return this;
		}

		/**
		 * Copies every field of an existing ImageOptions, but the Options object is shared by
		 * reference, so setBitmapConfig on this builder also changes the source's decode config.
		 */
		public ImageOptionsBuilder copyFrom(ImageOptions opt) {
			this.width = opt.width;
			this.height = opt.height;
			this.quality = opt.quality;
			this.cacheInMemory = opt.cacheInMemory;
			this.cacheOnDisk = opt.cacheOnDisk;
			this.preload = opt.preload;
			this.decodeMode = opt.decodeMode;
			this.options = opt.options;
			this.sampleSize = opt.sampleSize;
			this.tag = opt.tag;
			this.loadingPlaceholder = opt.loadingPlaceholder;
			this.errorPlaceholder = opt.errorPlaceholder;
			this.cachePolicy = opt.cachePolicy;
			this.handler = opt.handler;
			return this;
		}

		public ImageOptionsBuilder setDecodeMode(ImageScaleType decodeMode) {
			this.decodeMode = decodeMode;
			return this;
		}

		public ImageOptions build() {
			return new ImageOptions(this);
		}
	}
}
