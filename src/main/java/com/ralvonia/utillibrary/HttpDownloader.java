/*
 * Downloads a URL's body into a byte array with HTTP GET. download holds a static lock shared by
 * every instance, so only one transfer runs at a time in the process, and it turns any failure
 * into null. downloadBytes returns null for an empty URL, a non-200 response or any exception,
 * which it logs through CommonUtil.log.
 */
package com.ralvonia.utillibrary;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpDownloader {

	private static Object lock = new Object();

	byte buffer[] = null;

	private byte[] downloadBytes(String urlStr) throws ConnectTimeoutException,
			Exception {
		byte content[] = null;
		if (urlStr != null && urlStr.length() > 0) {
			HttpURLConnection httpUrlConnection = null;
			try {
				URL url = new URL(urlStr);
				httpUrlConnection = (HttpURLConnection) url.openConnection();
				httpUrlConnection.setRequestMethod("GET");
				httpUrlConnection.setDoInput(true);
				// The connect timeout and the read timeout are both set.
				httpUrlConnection.setConnectTimeout(20 * 1000);
				httpUrlConnection.setReadTimeout(20 * 1000);
				httpUrlConnection.connect();
				int filesize = httpUrlConnection.getContentLength();
				if (httpUrlConnection.getResponseCode() == 200) {
					InputStream is = httpUrlConnection.getInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// 长度未知或为0时使用默认大小的缓冲区
					buffer = new byte[filesize > 0 ? filesize : 1024];
					System.gc();
					try {
						int count = -1;
						while ((count = is.read(buffer)) != -1) {
							baos.write(buffer, 0, count);
						}
					} catch (OutOfMemoryError e) {
						buffer = null;
						is.close();
						// The outer catch below logs this wrapped error, and the method returns
						// null.
						throw new Exception(e);
					}
					buffer = null;
					baos.close();
					is.close();
					content = baos.toByteArray();
				}
			} catch (Exception ex) {
				CommonUtil.log(ex.getMessage());
			} finally {
				try {
					// If the URL failed to parse, no connection exists, and the resulting
					// exception is swallowed here.
					httpUrlConnection.disconnect();
				} catch (Exception ex) {
				}
			}
		}
		return content;
	}

	public byte[] download(String urlStr) {
		byte[] buffer = null;
		synchronized (lock) {
			try {
				buffer = downloadBytes(urlStr);
			} catch (Exception e) {
			}
		}
		return buffer;
	}

}
