package com.altato;

/**
 * 分类列表滚到/点中第 index 组；state 为 true 表示来自点击
 */
public interface HeaderCallback {
	void onHeaderChanged(int index, boolean state);
}
