/*
 * Passes on AbsListView's scroll arguments: first visible index, visible count and total count.
 */
package com.altato;

/**
 * 下拉刷新控件中列表的滚动
 */
public interface ListScrollListener {
	void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
