/*
 * Shows a job's benefit tags in a grid inside a container with the gray_bg_kj background. setData
 * gives the JobTag list to a JobWelfareAdapter, which fills the cells.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.adapter.JobWelfareAdapter;
import com.altato.user.entity.JobTag;

import java.util.List;

/**
 * 职位的福利
 */
public class JobWelfareView extends RelativeLayout {

	private Context context;

	private GridViewInScrollView gridView;

	public JobWelfareView(Context context) {
		super(context);
		init(context);
	}

	public JobWelfareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.job_welfare_view, this);
		this.setBackgroundResource(R.color.gray_bg_kj);
		gridView = findViewById(R.id.gv_welfare);
		gridView.setSelector(new ColorDrawable(0));//去掉GridView选中时的黄色背景
	}

	public void setData(List<JobTag> tagList) {
		// Builds a new adapter on each call, replacing whatever was shown; nothing from an earlier
		// list is kept.
		gridView.setAdapter(new JobWelfareAdapter(context, tagList));
	}

}
