/*
 * Sends log output only while ApiRequests.logEnabled is set. Every public entry returns at once on
 * null input. logData hands its text, tagged xjs_data, to logChunked, which cuts long text into
 * pieces of at most 4000 encoded bytes using truncateBytes.
 */
package com.altato;

import android.util.Log;

import java.util.Arrays;

public class AppLogger {

	/**
	 * Decodes the first len bytes and drops the last decoded character, so a character split at
	 * the cut is never kept. Null bytes or a len below 1 give null.
	 */
	private static String truncateBytes(byte[] bytes, int len) {// 按字节截取字符串
		if (bytes != null && len >= 1) {
			if (len >= bytes.length)
				return new String(bytes);
			String chunk = new String(Arrays.copyOf(bytes, len));
			return chunk.substring(0, chunk.length() - 1);
		}
		return null;
	}

	public static void logData(String data) {
		if (data == null) return;
		if (ApiRequests.logEnabled) {
			logChunked(Log.INFO, "xjs_data", data);
		}
	}

	public static void logKeyValue(String key, String value) {
		if (key == null || value == null) return;
		if (ApiRequests.logEnabled) {
		}
	}

	public static void logPair(String key, String value) {
		if (key == null || value == null) return;
		if (ApiRequests.logEnabled) {
		}
	}

	public static void logError(String txt) {
		if (txt == null) return;
		if (ApiRequests.logEnabled) {
		}
	}

	public static void logDebug(String txt) {
		if (txt == null) return;
		if (ApiRequests.logEnabled) {
		}
	}

	public static void logText(String txt) {
		if (txt == null) return;
		if (ApiRequests.logEnabled) {
		}
	}

	private static void logChunked(int priority, String tag, String content) {
		int LOG_MAX_SIZE = 4000;

		// Text under 1000 characters, or text whose encoded bytes fit in 4000, is not split.
		if (content.length() < 1000)// 数据很短时，无需分段
			return;
		byte[] bytes = content.getBytes();
		if (LOG_MAX_SIZE >= bytes.length)
			return;
		// 需要分行打印
		String chunk;
		int i = 1;
		while (LOG_MAX_SIZE < bytes.length) {
			chunk = truncateBytes(bytes, LOG_MAX_SIZE);
			String.format("分段打印(%s):%s", i, chunk);
			// Skips only the bytes the kept piece re-encodes to, so the next piece starts at the
			// dropped character.
			bytes = Arrays.copyOfRange(bytes,
					chunk.getBytes().length, bytes.length);
			i++;
		}
		String.format("分段打印(%s):%s", i, new String(bytes));
	}
}
