package com.altato;

/**
 * 标题栏点击：onStart 为右侧按钮，onStop 为左侧返回。
 */
public interface ActionCallback {
	void onStart();

	void onStop();
}
