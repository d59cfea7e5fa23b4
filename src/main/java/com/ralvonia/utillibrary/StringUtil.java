package com.ralvonia.utillibrary;

/**
 * 字符串工具
 */
public class StringUtil {
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
