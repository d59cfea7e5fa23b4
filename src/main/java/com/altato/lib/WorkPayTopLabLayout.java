/*
 * Provides a two-choice header, all day versus one day, plus a time-selection label, and reports
 * choices to a VisibilityCallback. allDaySelected tracks the active choice. setSelStyle updates it
 * along with the colors and check icons without notifying anyone, while onClick notifies the
 * listener only when the choice actually changes. Tapping the time label calls onDismissed on the
 * listener.
 */
package com.altato.lib;

import android.view.View.OnClickListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.VisibilityCallback;

@SuppressLint("InflateParams")
public class WorkPayTopLabLayout extends RelativeLayout implements OnClickListener{

	TextView allDayText, oneDayText, selTimeText;
	MyImageView allDayIcon, oneDayIcon;

	Context context;

	VisibilityCallback listener;

	public WorkPayTopLabLayout(Context context)
	{
		super(context);
		init(context);
	}

	public WorkPayTopLabLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * True while the all-day option is highlighted; it starts true because init calls
	 * setSelStyle(true).
	 */
	boolean allDaySelected;

	public void init(Context context)
	{
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.work_pay_top_layout, this);

		allDayText = findViewById(R.id.txt_all_day);
		oneDayText = (TextView)findViewById(R.id.txt_one_day);
		allDayIcon = findViewById(R.id.img_all_day);
		oneDayIcon = (MyImageView)findViewById(R.id.img_one_day);
		selTimeText = (TextView)findViewById(R.id.txt_sel_time);
		selTimeText.setOnClickListener(this);

		findViewById(R.id.rl_all_day).setOnClickListener(this);
		findViewById(R.id.rl_one_day).setOnClickListener(this);

		setSelStyle(true);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		switch (id)
		{
		case R.id.rl_all_day:

			// Tapping the option that is already selected does nothing, so the listener hears only
			// real changes.
			if(allDaySelected)
				return;

			setSelStyle(true);

			// true reports all day, false reports one day.
			if(null != listener)
				listener.onVisibilityChanged(true);
			break;
		case R.id.rl_one_day:

			if(!allDaySelected)
				return;

			setSelStyle(false);

			if(null != listener)
				listener.onVisibilityChanged(false);
			break;
		case R.id.txt_sel_time:

            if(null != listener)
                listener.onDismissed();

			break;
		}
	}

	/**
	 * The active option gets the text_lab color and its icon; the other gets text_gray with its
	 * icon hidden.
	 */
	public void setSelStyle(boolean allDay)
	{
		allDaySelected = allDay;

		if(allDay)
		{
			allDayText.setTextColor(getResources().getColor(R.color.text_lab));
			allDayIcon.setVisibility(VISIBLE);
			oneDayText.setTextColor(getResources().getColor(R.color.text_gray));
			oneDayIcon.setVisibility(GONE);
		}
		else
		{
			allDayText.setTextColor(getResources().getColor(R.color.text_gray));
			allDayIcon.setVisibility(GONE);
			oneDayText.setTextColor(getResources().getColor(R.color.text_lab));
			oneDayIcon.setVisibility(VISIBLE);
		}
	}

	/**
	 * An empty title is ignored and the layout's text is kept.
	 */
	public void setTitle(boolean allDay, String title)
	{
		if(StringUtil.isEmpty(title))
			return;

		if(allDay)
			allDayText.setText(title);
		else
			oneDayText.setText(title);
	}

	/**
	 * With no listener set, taps still move the highlight but nothing is reported.
	 */
	public void setWorkPayTopInterface(VisibilityCallback listener)
	{
		this.listener = listener;
	}
}
