/*
 * Shows a three-stage progress row (enrolled, hired, finished) for a TaskInfo. Construction
 * inflates the layout and caches the icons, labels and four connector bars. setData then colours
 * each stage from its own count: above zero gives the highlight colour with the circle_green icon,
 * otherwise the grey colour with circle_gray. Stages are judged independently, so a later stage
 * can be highlighted while an earlier one is grey.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.TaskInfo;

public class ScheduleLayout extends LinearLayout {

	private MyImageView enrollIcon;
	private MyImageView employIcon;
	private MyImageView completeIcon;
	private TextView enrollText;
	private TextView employText;
	private TextView completeText;
	/**
	 * bar1 follows the enrolment stage and bar2 the hiring stage; bar3 and bar4 are both driven by
	 * the completion stage.
	 */
	private View bar1, bar2, bar3, bar4;
	private Context context;

	public ScheduleLayout(Context context) {
		super(context);
		initView(context);
	}

	public ScheduleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Inflating with this as the root adds the layout's children directly to this LinearLayout,
	 * which is why the findViewById calls below can find them.
	 */
	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.schedule_layout, this);
		bar1 = findViewById(R.id.schedule1);
		bar2 = findViewById(R.id.schedule2);
		bar3 = findViewById(R.id.schedule3);
		bar4 = findViewById(R.id.schedule4);

		enrollText = findViewById(R.id.tv_enroll);
		employText = findViewById(R.id.tv_employ);
		completeText = findViewById(R.id.tv_complete);
		enrollIcon = findViewById(R.id.img_enroll);
		employIcon = findViewById(R.id.img_employ);
		completeIcon = findViewById(R.id.img_complete);

	}

	/**
	 * Each label is the count followed by a fixed suffix, and a zero or negative count takes the
	 * grey branch. For example, apply_num 3 and hire_num 0 highlight enrolment and bar1, while
	 * employment and bar2 stay grey.
	 */
	public void setData(TaskInfo taskInfo) {
		enrollText.setText(taskInfo.apply_num + "人已报名");
		if (taskInfo.apply_num > 0) {
			enrollText.setTextColor(Color.parseColor("#9ee98f"));
			enrollIcon.setImageResource(R.drawable.circle_green);
			bar1.setBackgroundColor(Color.parseColor("#9ee98f"));
		} else {
			enrollText.setTextColor(Color.parseColor("#e5e5e5"));
			enrollIcon.setImageResource(R.drawable.circle_gray);
			bar1.setBackgroundColor(Color.parseColor("#e5e5e5"));
		}
		employText.setText(taskInfo.hire_num + "人被录用");
		if (taskInfo.hire_num > 0) {
			employText.setTextColor(Color.parseColor("#9ee98f"));
			employIcon.setImageResource(R.drawable.circle_green);
			bar2.setBackgroundColor(Color.parseColor("#9ee98f"));
		} else {
			employText.setTextColor(Color.parseColor("#e5e5e5"));
			employIcon.setImageResource(R.drawable.circle_gray);
			bar2.setBackgroundColor(Color.parseColor("#e5e5e5"));
		}
		// Completion colours two bars, so finish_work_num 0 leaves both bar3 and bar4 grey even
		// when the earlier stages are highlighted.
		completeText.setText(taskInfo.finish_work_num + "人已完工");
		if (taskInfo.finish_work_num > 0) {
			completeText.setTextColor(Color.parseColor("#9ee98f"));
			completeIcon.setImageResource(R.drawable.circle_green);
			bar3.setBackgroundColor(Color.parseColor("#9ee98f"));
			bar4.setBackgroundColor(Color.parseColor("#9ee98f"));
		} else {
			completeText.setTextColor(Color.parseColor("#e5e5e5"));
			completeIcon.setImageResource(R.drawable.circle_gray);
			bar3.setBackgroundColor(Color.parseColor("#e5e5e5"));
			bar4.setBackgroundColor(Color.parseColor("#e5e5e5"));
		}

	}
}
