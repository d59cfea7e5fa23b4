/*
 * Shows one complaint record as a list row: the job title, the complaint text, and the month and
 * day of the complaint. The row layout is inflated into this view on the first setData and reused
 * on later calls, tracked by inflated. isFirstItem switches between a top spacer block for the
 * first row and a bottom line for every other row.
 */
package com.altato.lib;

import android.view.View.OnClickListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.ComplaintRecord;

@SuppressLint("UseValueOf")
public class WorkStandUp extends LinearLayout implements OnClickListener{



	Context context;

	Callback evaluateListener;

	/**
	 * Set on the first setData so the row layout is added only once.
	 */
	boolean inflated = false;

	public WorkStandUp(Context context) {
		super(context);
		init(context);
	}

	public WorkStandUp(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.lineZhanWei:

				break;
			default:
				break;
		}
	}

	public void setData(ComplaintRecord record, boolean isFirstItem)
	{

		// Inflating with this as the root attaches the layout and returns this, so views refers to
		// this either way.
		View views = this;
		if(!inflated)
		{
			inflated = true;
			views = LayoutInflater.from(context).inflate(R.layout.fgz_item, this);
		}

		LinearLayout lineZhanWei = views.findViewById(R.id.lineZhanWei);
		View lineBoom = views.findViewById(R.id.line_boom);

		if (isFirstItem) {
			lineZhanWei.setVisibility(View.VISIBLE);
			lineBoom.setVisibility(View.GONE);
		} else {
			lineZhanWei.setVisibility(View.GONE);
			lineBoom.setVisibility(View.VISIBLE);
		}

		TextView txtJobName = views.findViewById(R.id.txtJobName);
		txtJobName.setText(record.job_title);

		TextView textComplaint = findViewById(R.id.text_complaint);
		textComplaint.setText("雇主投诉：");

		TextView txtEntcomplaint = views.findViewById(R.id.txtEntcomplaint);
		txtEntcomplaint.setText(record.complaint_content);

		TextView txtDay = views.findViewById(R.id.txt_day);

		TextView txtMon = views.findViewById(R.id.txt_month);
		// month and day are cut from the formatted date string
		String creatTime = StringUtil.formatDate(record.complaint_time);
		// Positions 5-6 are taken as the month and 8-9 as the day, so a formatted string shorter
		// than 10 characters makes substring throw.
		String month = creatTime.substring(5, 7);
		String date = creatTime.substring(8, 10);

		txtMon.setText(month);
		txtDay.setText(date);

	}

	public void setSeeEvaluate(Callback evaluateListener)
	{
		this.evaluateListener = evaluateListener;
	}
}
