/*
 * A RecyclerView LayoutManager that places every item left to right and starts a new row when the
 * next item won't fit. Each layout pass scraps all views and lays out the full item count with no
 * recycling window. Auto-measure lets a wrap_content RecyclerView take the height of the rows.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的流式排列：项目从左到右排，放不下时换行（已选地区的标签）。高度随内容，不滚动。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
				RecyclerView.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		// With auto-measure, RecyclerView runs the layout pass while measuring, so the height the
		// rows fill becomes the view's height.
		return true;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Every attached view goes to scrap first, so the loop below can rebind each position from
		// the start.
		detachAndScrapAttachedViews(recycler);
		int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < state.getItemCount(); i++) {
			View child = recycler.getViewForPosition(i);
			addView(child);
			measureChildWithMargins(child, 0, 0);
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The width and height include decoration insets and margins; they are the space an
			// item uses in its row.
			int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
			int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
			// x > 0 keeps an item wider than the row alone on its own row instead of wrapping
			// forever. For example, with a row width of 300 and items 120 wide, the third item
			// needs 360 > 300, so it starts at x = 0 one row lower.
			if (x > 0 && x + w > maxWidth) {
				y += rowHeight;
				x = 0;
				rowHeight = 0;
			}
			// The margin is added here because w counts it, but layoutDecorated takes the view's
			// own edges.
			int left = getPaddingLeft() + x + lp.leftMargin;
			int top = getPaddingTop() + y + lp.topMargin;
			layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child),
					top + getDecoratedMeasuredHeight(child));
			x += w;
			// The row height is the tallest item so far, so mixed heights stay top-aligned in a
			// row.
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
