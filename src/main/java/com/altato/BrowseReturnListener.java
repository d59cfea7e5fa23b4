/*
 * Callback with a single method, passing the life photo the user opened for viewing.
 */
package com.altato;

/**
 * 生活照被点开查看
 */
public interface BrowseReturnListener {
	void onBrowse(LifePhoto photo);
}
