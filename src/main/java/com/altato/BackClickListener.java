/*
 * Callback with a single method, run when the title bar's back or action button is tapped.
 */
package com.altato;

/**
 * 标题栏的返回/操作按钮被点
 */
public interface BackClickListener {
	void onBackClick();
}
