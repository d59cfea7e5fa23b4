/*
 * Measures its height as AT_MOST Integer.MAX_VALUE >> 2, the largest size that fits in a
 * MeasureSpec's size bits. The GridView therefore sizes itself to all its rows, which lets it show
 * fully inside a scrolling parent.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @Description: 解决ScrollView嵌套GridView高度计算问题
 */
public class NestGridView extends GridView {

	public NestGridView(Context context) {
		super(context);
	}

	public NestGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NestGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
