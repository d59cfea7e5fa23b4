/*
 * Callback that a filter bar invokes with the FilterType of the entry the user tapped.
 */
package com.altato;

/**
 * 职位筛选栏点了某一项
 */
public interface FilterSelectListener {
	void onFilterClick(FilterType filterType);
}
