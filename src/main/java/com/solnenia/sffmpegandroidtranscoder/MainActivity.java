/*
 * Turns a local video into two uploads. ffmpegcore first extracts the video's first frame as a
 * JPEG, which is downsampled, compressed, uploaded and deleted. The video's dimensions are then
 * read, and ffmpegcore re-encodes its first 30 seconds with libx264 at no more than 480 pixels
 * wide. The MP4 is uploaded and deleted. A failed upload is thrown with its error text. On
 * success, Result holds both URLs and the total elapsed time.
 */
package com.solnenia.sffmpegandroidtranscoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.FileDeleter;
import com.ralvonia.utillibrary.FileUtil;
import com.altato.ApiRequests;
import com.altato.GlobalState;
import com.altato.ImageCaptureHelper;
import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.io.File;

@SuppressLint("NewApi")
public class MainActivity  {

	static {
		// An UnsatisfiedLinkError skips the loads that follow it in this list but is caught, so
		// the class still initializes.
		try {
		System.loadLibrary("avutil-54");
		System.loadLibrary("swresample-1");
		System.loadLibrary("avcodec-56");
		System.loadLibrary("avformat-56");
		System.loadLibrary("swscale-3");
		System.loadLibrary("postproc-53");
		System.loadLibrary("avfilter-5");
		System.loadLibrary("avdevice-56");
		System.loadLibrary("sfftranscoder");
		} catch (UnsatisfiedLinkError e) {
			// These libraries are not in the tree; ffmpegcore below stands in for them.
		}
	}

	/**
	 * Set at the start of each transcodeAndUpload call and read at its end for durationMillis, and
	 * shared by all calls on this instance.
	 */
	private long startTime;

	/**
	 * 转码，并且上传
	 * @throws Exception
	 */
	public Result transcodeAndUpload(Context context, String fromFilePath) throws Exception {

		Result result = new Result();

		startTime = System.currentTimeMillis();


		String pathDir = ImageCaptureHelper.getPhotoDirPath();

		/* 开始转换图片 */
		String pathCompressed = pathDir + "/ls_jietu.jpg";
		String cmdImg = String.format("ffmpeg -i %s -y -f image2 -ss 0 -vframes 1 %s", fromFilePath, pathCompressed);
		// The command is split on single spaces, so fromFilePath and the photo directory path must
		// not contain spaces, or they break into extra arguments.
		String[] cmdImgArr = cmdImg.split(" ");
		ffmpegcore(cmdImgArr.length, cmdImgArr);

		/* 开始上传截图 */
		String pathJietu = pathCompressed;
		Bitmap bmp = BitmapUtil.decodeSampledBitmap(context, Uri.fromFile(new File(pathJietu)),
				480, 800);
		byte[] buff = BitmapUtil.compressToBytes(Bitmap.CompressFormat.JPEG, bmp, 300);
		UploadImgBean uploadImageBean = ApiRequests.uploadJpeg(context, GlobalState.getSignParams(), buff);
		if (bmp != null) {
			bmp.recycle();
		}
		// The screenshot is deleted before the upload result is checked, so it is removed whether
		// or not the upload succeeded.
		FileDeleter.delete(new File(pathJietu));

		if (!uploadImageBean.isSucc()) {
			throw new Exception(uploadImageBean.getError());
		} else {
			result.imgUrl = uploadImageBean.getImgUrl();
		}






		/* 开始转换视频 */

		/* 裁剪视频 */
		String croppedVideoPath = ImageCaptureHelper.getPhotoDirPath() + "/ls_video.mp4";

		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		float siWidth;
		float siHeight;
		try {
			mmr.setDataSource(fromFilePath);
			// Float.parseFloat throws if the metadata is missing or not numeric, and the finally
			// block still releases the retriever.
			siWidth = Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
			siHeight = Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
		} finally {
			mmr.release();
		}

		int intRealWidth = (int) siWidth;
		int intRealHeight = (int) siHeight;

		int intWidth = intRealWidth;
		int intHeight = intRealHeight;

		/* 宽度超过 480 时按比例缩放到 480 宽 */
		if (siWidth > 480) {
			intWidth = 480;
			// Example: a 1280x720 source gives 480 / 1280 * 720 = 270, so scaleStr is 480x270, and
			// the int cast drops any fraction.
			intHeight = (int) (Float.parseFloat(intWidth + "") / siWidth * siHeight);
		}

		String scaleStr = String.format("%dx%d", intWidth, intHeight);

		String cmd = String.format("ffmpeg -threads 10 -i %s -ss 0:0:0 -t 0:0:30 -c:v libx264 -s %s %s", fromFilePath, scaleStr, croppedVideoPath);
		String[] cmdArr = cmd.split(" ");
		ffmpegcore(cmdArr.length, cmdArr);

		/* 开始上传 */
		byte[] mp4Byte = FileUtil.readFileBytes(croppedVideoPath);
		UploadImgBean uploadMp4Bean = ApiRequests.uploadImage(context, GlobalState.getSignParams(), mp4Byte, ".mp4");

		if (!uploadMp4Bean.isSucc()) {
			throw new Exception(uploadMp4Bean.getError());
		}
		// Reached only after a successful upload, so a failed upload leaves the transcoded file on
		// disk.
		FileDeleter.delete(new File(croppedVideoPath));

		result.videoUrl = uploadMp4Bean.getImgUrl();

		result.durationMillis = System.currentTimeMillis() - startTime;

		return result;
	}

	public class Result {
		public String videoUrl;
		public String imgUrl;
		public long durationMillis;
	}

	/**
	 * Stand-in for the native transcoder, whose libraries are not in the tree: every run fails, so
	 * transcodeAndUpload stops before uploading anything.
	 */
	private int ffmpegcore(int argc, String[] argv) throws Exception {
		throw new Exception("视频转码不可用");
	}

}
