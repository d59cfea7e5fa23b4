/*
 * Lists student pay records as rows in a vertical layout, inflating job_bill_record_item rows on
 * demand and keeping them for reuse. setData only grows the row pool: it inflates rows for records
 * beyond the pool, fills the first rows, and hides the surplus with GONE instead of removing them.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.JobBillInfo;

import java.util.ArrayList;
import java.util.List;

public class AddBillViewLayout extends LinearLayout {
	private Context context;
	private List<View> billViews;

	public AddBillViewLayout(Context context) {
		super(context);
		init(context);
	}

	public AddBillViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * With 5 rows built and 3 records, needCount is -2, so nothing is inflated, rows 0 to 2 are
	 * filled and rows 3 and 4 are hidden; a null list hides every row.
	 */
	public void setData(List<JobBillInfo.StudentPayInfo> stuInfos) {
		if (billViews == null)
			billViews = new ArrayList<View>();
		int currentCount = billViews.size();
		int needCount = 0;
		if (stuInfos != null)
			needCount = stuInfos.size() - currentCount;
		if (needCount > 0) {
			for (int i = 0; i < needCount; i++) {
				View itemView = LayoutInflater.from(context).inflate(
                    R.layout.job_bill_record_item, null);
				billViews.add(itemView);
				this.addView(itemView);
			}
		}

		int sumCount = billViews.size();
		for (int i = 0; i < sumCount; i++) {
			// Rows are fetched by child index, which matches billViews only while the inflated
			// rows are this layout's sole children, added in order.
			View itemView = getChildAt(i);
			if (stuInfos == null || i > stuInfos.size() - 1) {
				itemView.setVisibility(View.GONE);
			} else {
				itemView.setVisibility(View.VISIBLE);
				ListItemlayout1 itemLayout1 = (ListItemlayout1) itemView
                    .findViewById(R.id.listItemlayout1);
				itemLayout1.setData(
                    stuInfos.get(i).profile_url,
                    stuInfos.get(i).true_name,
                    stuInfos.get(i).ent_publish_price,
                    stuInfos.get(i).sex);
			}
		}
	}

}
