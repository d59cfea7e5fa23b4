/*
 * One-method listener; the picked district arrives only as its code string.
 */
package com.altato;

/**
 * 省市区选择器点了一个区县（其 code）
 */
public interface ItemClickListener {
	void onItemClick(String code);
}
