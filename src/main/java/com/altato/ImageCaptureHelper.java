/*
 * Starts the camera, gallery and crop activities for a result and turns the returned Uris into
 * file paths. Photos and crops go to fixed files in one external folder, so each new capture or
 * crop replaces the last one. Callers match onActivityResult against the request-code constants,
 * and for a crop they read the Uri that cropImage returned.
 */
package com.altato;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照（请求码 0，照片写到 getPhotoDirPath()/altato_photo.jpg）、相册选图（请求码 1）、裁剪（请求码 2）。
 */
public class ImageCaptureHelper {
	public static final int REQUEST_TAKE_PHOTO = 0;
	public static final int REQUEST_PICK_IMAGE = 1;
	public static final int REQUEST_CROP = 2;
	private static final String PHOTO_FILE = "altato_photo.jpg";
	private static final String CROP_FILE = "altato_crop.jpg";

	/** 照片目录（不以 / 结尾），不存在时创建 */
	public static String getPhotoDirPath() {
		// The folder sits under the external storage root; the result of mkdirs is not checked, so
		// the path is returned either way.
		File dir = new File(Environment.getExternalStorageDirectory(), "altato");
		if (!dir.exists())
			dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static void takePhoto(Activity activity) {
		File file = new File(getPhotoDirPath(), PHOTO_FILE);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// FileUriHelper gives a Uri for the file that the camera app can write to, and the flags
		// grant it that access.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(activity, file));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	public static void pickImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/** 裁剪为正方形，返回裁剪结果将写入的 Uri */
	public static Uri cropImage(Activity activity, Uri source) {
		// The crop goes to a fixed file, and its Uri is returned so the caller can read the image
		// once REQUEST_CROP comes back.
		Uri output = Uri.fromFile(new File(getPhotoDirPath(), CROP_FILE));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		// An aspect ratio of 1 to 1 gives a square crop, and with return-data set to false the
		// image goes to EXTRA_OUTPUT rather than into the result intent.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", "JPEG");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		activity.startActivityForResult(intent, REQUEST_CROP);
		return output;
	}

	/** Uri 对应的文件路径；内容 Uri 查不到路径时复制到缓存目录 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return null;
		// A file Uri already holds the path.
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = null;
		try {
			// The provider is asked for the DATA column. An exception, no row or a null value all
			// fall through to the copy below.
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				if (path != null)
					return path;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including after the early return of a path.
			if (cursor != null)
				cursor.close();
		}
		// The copy's name carries the current time, so repeated picks do not overwrite each other
		// in the cache folder.
		File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
		try (InputStream in = context.getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(copy)) {
			// openInputStream can return null, and then no path is given.
			if (in == null)
				return null;
			byte[] buf = new byte[8192];
			int n;
			// Copies 8 KB at a time and stops when read returns -1 at the end of the stream, or 0.
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return copy.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// Any read or write failure gives null.
			return null;
		}
	}
}
