/*
 * Shows the month and day of a timestamp in the u_calendar layout by slicing a formatted date
 * string.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;

public class CalendarShowView extends LinearLayout {
	Context context;
	public CalendarShowView(Context context) {
		super(context);
		initView(context);
	}
	public CalendarShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public void initView(Context context)
	{
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.u_calendar, this);
	}
	public void setData(long date)
	{
		TextView textMonth=findViewById(R.id.c_month);
		TextView textDay=findViewById(R.id.c_day);
		String monthString=StringUtil.formatDate(date);
		// Assumes StringUtil.formatDate yields a yyyy-MM-dd style string: characters 5 and 6 are
		// the month, 8 and 9 the day, and a string shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		String month=monthString.substring(5, 7);
		String day=monthString.substring(8, 10);
		textMonth.setText(month);
		textDay.setText(day);
	}
}
