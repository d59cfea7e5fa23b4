/*
 * A GridView that takes its full content height instead of scrolling internally, so it can sit
 * inside a scrolling parent. It does this by replacing the height spec with a very large AT_MOST
 * bound.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {

	public ScrollGridView(Context context) {
		super(context);
	}

	public ScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30 bits a MeasureSpec leaves beside its two mode
		// bits, so the size cannot spill into the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
