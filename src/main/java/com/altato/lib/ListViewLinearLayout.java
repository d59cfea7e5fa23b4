/*
 * A LinearLayout that builds one child view for every adapter row at once, with no view recycling,
 * so all rows are always laid out.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class ListViewLinearLayout extends LinearLayout{

	private BaseAdapter adapter;
	public ListViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ListViewLinearLayout(Context context) {
		super(context);
	}
	
	/**
	 * Calls getView with null convertView and null parent, so the adapter must inflate a new row
	 * each time. Existing children are not removed, so a second call adds a second set.
	 */
	public void addAdapterViews() {
		int count = this.adapter.getCount();
		for (int i = 0; i < count; i++) {
			addView(this.adapter.getView(i, null, null), i);
		}	
	}
	
	/**
	 * The adapter must be set through this method; addAdapterViews reads it without a null check.
	 */
	public void setAdapter(BaseAdapter adp) {
		this.adapter = adp;
		addAdapterViews();	
	}
	
	 
	private View.OnClickListener clickListener = null;  
	public void setOnclickLinstener(View.OnClickListener listener){
		this.clickListener = listener;	
	}
}
