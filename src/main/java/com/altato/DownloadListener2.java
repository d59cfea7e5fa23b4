/*
 * Callback receiving a finished download's URL, save path and file size.
 */
package com.altato;

public interface DownloadListener2 {
	void onDownloaded(String url, String savePath, long fileSize);
}
