/*
 * Two callbacks, one for the soft keyboard appearing and one for it hiding.
 */
package com.altato;

/**
 * 软键盘弹出、收起
 */
public interface KeyboardListener {
	void onKeyboardShow();

	void onKeyboardHide();
}
