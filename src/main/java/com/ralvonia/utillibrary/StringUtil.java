/*
 * Small string checks and conversions: empty tests, number parsing that falls back to false or 0,
 * yuan to fen, and range and date text.
 */
package com.ralvonia.utillibrary;

/**
 * 字符串工具
 */
public class StringUtil {
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isEmpty(str);
	}

	public static boolean isNotNull(Object obj) {
		return obj != null;
	}

	/** 是否为可解析的数字（如经纬度） */
	public static boolean isValidNumber(String str) {
		if (isEmpty(str))
			return false;
		try {
			// Java's parser also accepts forms such as "1e3", "NaN" and "Infinity", so these count
			// as valid.
			Double.parseDouble(str.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** 解析失败返回 0 */
	public static float parseFloat(String str) {
		if (isEmpty(str))
			return 0;
		try {
			return Float.parseFloat(str.trim());
		} catch (NumberFormatException e) {
			// Failure returns 0, the same as a real "0", so callers can't tell the two apart.
			return 0;
		}
	}

	/** 元转分，四舍五入 */
	public static int yuanToFen(float yuan) {
		// 12.34 yuan gives 1234 fen. The rounding absorbs the float error in the product.
		return Math.round(yuan * 100);
	}

	/** 区间文字：min-max，max 为空时只有 min */
	public static String formatRange(String min, String max) {
		// ("3000", "5000") gives "3000-5000". ("3000", "3000") and ("3000", "") both give "3000".
		if (isEmpty(max) || max.equals(min))
			return min;
		return min + "-" + max;
	}

	/** yyyy-MM-dd */
	public static String formatDate(long millis) {
		return DateUtil.formatDate(millis, "yyyy-MM-dd");
	}
}
