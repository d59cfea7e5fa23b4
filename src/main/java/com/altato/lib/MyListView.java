/*
 * A ListView that measures its height from all its rows, up to a very large cap, instead of using
 * the height its parent offers.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView{
	public MyListView(Context context) {
		super(context);
	}
	
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// measure with the largest possible height so every row is shown
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)  
	{   
	    // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to
	    // fit. With AT_MOST the ListView sums the heights of its rows.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	    super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
