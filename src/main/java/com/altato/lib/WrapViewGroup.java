/*
 * Places its visible children left to right in rows, starting a new row when the running width
 * passes the available width. onMeasure lets each child take its natural size and keeps the width
 * that the parent class picks. It takes the height from computeHeight, which repeats onLayout's
 * row arithmetic so that the height it reserves matches where the last row lands. Every child and
 * every row gets a leading gap of spacing pixels.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WrapViewGroup extends ViewGroup {
	private int spacing = 6;

	public WrapViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrapViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapViewGroup(Context context) {
		super(context);
	}

	/**
	 * The height comes from the last visible child's own height and its row index. For example,
	 * with spacing 6, maxWidth 100 and three 40x20 children, the widths run 46, 92, then 138,
	 * which wraps to row 1 for 26+6+20 = 52. With no visible children the result is 0.
	 */
	private int computeHeight(int maxWidth) {
		int width = 0;
		int height = 0;
		int sawRow = 0;

		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			if (view.getVisibility() == View.VISIBLE) {
				int childw = view.getMeasuredWidth();
				int childh = view.getMeasuredHeight();

				width += childw + spacing;
				height = sawRow * (childh + spacing) + spacing + childh;

				if (width > maxWidth) {
					sawRow++;
					width = childw + spacing;
					height = sawRow * (childh + spacing) + spacing + childh;
				}
			}
		}
		return height;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int hangCount = 0;
		int width = 0;// 必须定义在外面
		int height = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			// 显示的才参与布局
			if (view.getVisibility() == View.VISIBLE) {
				int childw = view.getMeasuredWidth();
				int childh = view.getMeasuredHeight();
				width += childw + spacing;
				height = hangCount * (childh + spacing) + childh + spacing;
				/**
				 * 换行条件
				 */
				if (width > right - left) {
					hangCount++;
					width = childw + spacing;
					height = hangCount * (childh + spacing) + childh + spacing;
				}

				// 摆放childView
				view.layout(width - childw, height - childh, width, height);
			}

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			// A spec of 0 is UNSPECIFIED, so each child reports its natural size whatever this
			// view's width is.
			view.measure(0, 0);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 计算 height
		int measuredWidth = getMeasuredWidth();
		int h = computeHeight(measuredWidth);

		setMeasuredDimension(measuredWidth, h);
	}

	/**
	 * The new spacing takes effect on the next measure and layout pass, since no relayout is
	 * requested here.
	 */
	public void setViewMg(int viewMg) {
		this.spacing = viewMg;
	}
}
