package com.ralvonia.utillibrary;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片解码（按目标尺寸采样）、压缩、下载与保存到相册。
 */
public class BitmapUtil {
	/** 压缩为不超过 maxKb 的字节（逐步降低质量，最低 10）；bitmap 为 null 返回 null */
	public static byte[] compressToBytes(Bitmap.CompressFormat format, Bitmap bitmap, int maxKb) {
		if (bitmap == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(format, quality, out);
		while (out.size() > maxKb * 1024 && quality > 10) {
			quality -= 10;
			out.reset();
			bitmap.compress(format, quality, out);
		}
		return out.toByteArray();
	}

	private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int sample = 1;
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight)
			sample *= 2;
		return sample;
	}

	/** 按目标宽高采样解码，失败返回 null */
	public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				return BitmapFactory.decodeStream(in, null, options);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Bitmap decodeResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/** 下载图片并按目标宽高采样，失败返回 null */
	public static Bitmap loadFromUrl(String url, int reqWidth, int reqHeight, Bitmap.Config config) {
		byte[] data = fetchBytes(url);
		if (data == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = config;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/** GET 下载，失败返回 null */
	public static byte[] fetchBytes(String url) {
		return new HttpDownloader().download(url);
	}

	/** 保存到系统相册，返回是否成功（调用方自行提示） */
	public static boolean saveImageToGallery(Context context, Bitmap bitmap, MainThreadPoster poster) {
		boolean ok = false;
		if (bitmap != null) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			try {
				Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				if (uri != null) {
					try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
						ok = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ok;
	}
}
