/*
 * Turns a name into one upper-case letter A to Z for sorting the friend list. A first character
 * above ASCII is first transliterated by ICU. Anything that ends up not a letter becomes "#", as
 * does a blank name or a failed transliteration.
 */
package com.ralvonia.utillibrary;

import android.icu.text.Transliterator;

/**
 * 名称的首字母（汉字取拼音首字母），用于好友列表排序；不是字母的返回 "#"。
 */
public class FirstStrUtil {
	public static String getFirstStr(String name) {
		if (name == null || name.trim().length() == 0)
			return "#";
		String first = name.trim().substring(0, 1);
		char c = first.charAt(0);
		if (c > 0x7f) {
			try {
				// For "张三", "张" becomes "zhang", so the result is "Z". For "3abc", this step is
				// skipped and "3" yields "#".
				first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
			} catch (Exception e) {
				return "#";
			}
		}
		if (first.length() == 0)
			return "#";
		c = Character.toUpperCase(first.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}
}
