/*
 * Passes the chosen tab's TextView along with its name to the listener.
 */
package com.altato;

/**
 * 顶部标签切换
 */
public interface TabSelectCallback {
	void onTabSelected(android.widget.TextView textView, String tabName);
}
