/*
 * Shows a vertical list of education entries and reuses item views across setData calls. Views are
 * inflated only when the list grows beyond those already held, and surplus views are hidden, never
 * removed. Each visible row shows the date range, school_name, education_str and profession, with
 * a divider below every row but the last. An edit icon opens the education editor when clicks are
 * enabled.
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
import com.altato.activity.AddEducationActivity;
import com.altato.user.entity.ResumeEducation;

import java.util.ArrayList;
import java.util.List;

public class AddEducateExperienceViewLayout extends LinearLayout {

	private Context context;
	private List<View> itemViews;

	public AddEducateExperienceViewLayout(Context context) {
		super(context);
		init(context);
	}

	public AddEducateExperienceViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setData(List<ResumeEducation> datas) {
		setData(datas, true);
	}

	public void setData(List<ResumeEducation> datas, final boolean openClick) {
		if (itemViews == null) {
			itemViews = new ArrayList<>();
		}

		int orgCount = itemViews.size();
		int addCount = 0;
		if (datas != null) {
			// The count is negative when the list shrank, and then nothing is inflated. For
			// example, 3 held views and a 1-item list leave rows 2 and 3 GONE, and a null list
			// hides every row.
			addCount = datas.size() - orgCount;
		}

		if (addCount > 0) {
			for (int i = 0; i < addCount; i++) {
				View v = LayoutInflater.from(context).inflate(R.layout.job_resume_educate_experience_item, null);
				itemViews.add(v);
				addView(v);
			}

		}

		int itemCount = itemViews.size();
		for (int i = 0; i < itemCount; i++) {
			final View v = getChildAt(i);
			if (datas == null || i > datas.size() - 1) {
				v.setVisibility(View.GONE);
				continue;
			}
			v.setVisibility(View.VISIBLE);
			final ResumeEducation item = datas.get(i);
			TextView tv_tip = v.findViewById(R.id.tv_tip);
			TextView tv_title = v.findViewById(R.id.tv_title);
			TextView tv_desc = v.findViewById(R.id.tv_desc);
			View v_bottom = v.findViewById(R.id.v_bottom);
			ImageView img_edit = v.findViewById(R.id.img_edit);
			// The edit listener is still attached below, but a GONE icon receives no taps.
			if (openClick)
				img_edit.setVisibility(View.VISIBLE);
			else
				img_edit.setVisibility(View.GONE);

			img_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item == null) {
						return;
					}
					AddEducationActivity.start(context, item);
				}
			});

			// Dates are shown only when both ends are present; for example "2015-09" and "2019-06"
			// become "2015.09 - 2019.06".
			if (!TextUtils.isEmpty(item.enter_time) && !TextUtils.isEmpty(item.graduate_time)) {
				String startDate = item.enter_time.replaceAll("-", ".");
				String endDate = item.graduate_time.replaceAll("-", ".");
				tv_tip.setText(String.format("%s - %s", startDate, endDate));
			} else {
				tv_tip.setText("");
			}
			tv_title.setText(item.school_name);
			// String.format prints a null field as "null".
			tv_desc.setText(String.format("%s       %s", item.education_str, item.profession));

			if (i == datas.size() - 1) {
				v_bottom.setVisibility(View.GONE);
			} else {
				v_bottom.setVisibility(View.VISIBLE);
			}
		}

	}

}
