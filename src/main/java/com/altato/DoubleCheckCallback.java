package com.altato;

/**
 * 二选一控件的选择变了
 */
public interface DoubleCheckCallback {
	void onClick();
}
