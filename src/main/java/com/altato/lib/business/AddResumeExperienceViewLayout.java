/*
 * Shows a vertical list of work-experience entries and reuses item views across setData calls.
 * Rows are inflated only when the list outgrows the views already held, and extra views are hidden
 * rather than removed. Each visible row shows the employment period, corp_name and job_title, with
 * a divider below every row except the last. When clicks are enabled, an edit icon opens the
 * work-experience editor for that entry.
 */
package com.altato.lib.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.ResumeDetail;
import com.altato.user.activity.AddWorkExperienceActivity;

import java.util.ArrayList;
import java.util.List;

public class AddResumeExperienceViewLayout extends LinearLayout {

	private Context context;
	private List<View> itemViews;

	public AddResumeExperienceViewLayout(Context context) {
		super(context);
		init(context);
	}

	public AddResumeExperienceViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setData(List<ResumeDetail.WorkExperience> datas) {
		setData(datas, true);
	}

	public void setData(List<ResumeDetail.WorkExperience> datas, final boolean openClick) {
		if (itemViews == null) {
			itemViews = new ArrayList<>();
		}

		int orgCount = itemViews.size();
		int addCount = 0;
		if (datas != null) {
			// A shorter or null list gives a zero or negative count, so no views are inflated and
			// the loop below sets the unused rows to GONE.
			addCount = datas.size() - orgCount;
		}

		if (addCount > 0) {
			for (int i = 0; i < addCount; i++) {
				View v = LayoutInflater.from(context).inflate(R.layout.job_resume_experience_item, null);
				itemViews.add(v);
				addView(v);
			}

		}

		int itemCount = itemViews.size();
		for (int i = 0; i < itemCount; i++) {
			// Child i matches entry i because the item views were added in list order.
			final View v = getChildAt(i);
			if (datas == null || i > datas.size() - 1) {
				v.setVisibility(View.GONE);
				continue;
			}
			v.setVisibility(View.VISIBLE);
			final ResumeDetail.WorkExperience item = datas.get(i);
			TextView tv_tip = v.findViewById(R.id.tv_tip);
			TextView tv_title = v.findViewById(R.id.tv_title);
			TextView tv_desc = v.findViewById(R.id.tv_desc);
			ImageView img_edit = v.findViewById(R.id.img_edit);
			if (openClick)
				img_edit.setVisibility(View.VISIBLE);
			else
				img_edit.setVisibility(View.GONE);
			View v_bottom = v.findViewById(R.id.v_bottom);

			// The period line is blanked unless both month fields are non-empty. Dashes become
			// dots, so "2020-01" becomes "2020.01".
			if (!TextUtils.isEmpty(item.job_begin_year_month) && !TextUtils.isEmpty(item.job_end_year_month)) {
				String startDate = item.job_begin_year_month.replaceAll("-", ".");
				String endDate = item.job_end_year_month.replaceAll("-", ".");
				tv_tip.setText(String.format("%s - %s", startDate, endDate));
			} else {
				tv_tip.setText("");
			}
			tv_title.setText(item.corp_name);
			tv_desc.setText(String.format("%s", item.job_title));

			img_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item == null) {
						return;
					}
					AddWorkExperienceActivity.start(context, item, true);
				}
			});

			// This compares against the list size, not the view count, so the last visible row
			// hides its divider even when hidden rows follow it.
			if (i == datas.size() - 1) {
				v_bottom.setVisibility(View.GONE);
			} else {
				v_bottom.setVisibility(View.VISIBLE);
			}
		}

	}

}
