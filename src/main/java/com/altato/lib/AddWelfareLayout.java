/*
 * Shows job tag images in one horizontal row, inflating add_w_item_layout views on demand and
 * reusing them across calls. setData grows the pool to the tag count, loads each visible item's
 * image, and hides surplus items with GONE.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobTag;

import java.util.ArrayList;
import java.util.List;

public class AddWelfareLayout extends LinearLayout {
	private Context context;
	private List<View> welfareViews;

	public AddWelfareLayout(Context context) {
		super(context);
		init(context);
	}

	public AddWelfareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setData(List<JobTag> jobTags) {
		if (welfareViews == null)
			welfareViews = new ArrayList<>();
		int currentCount = welfareViews.size();
		int needCount = 0;
		if (jobTags != null)
			needCount = jobTags.size() - currentCount;
		if (needCount > 0) {
			for (int i = 0; i < needCount; i++) {
				View itemView = LayoutInflater.from(context).inflate(
						R.layout.add_w_item_layout, null);
				welfareViews.add(itemView);
				this.addView(itemView);
			}
		}

		int sumCount = welfareViews.size();
		for (int i = 0; i < sumCount; i++) {
			View itemView = welfareViews.get(i);
			// A null list hides all items; with 4 items and 2 tags, items 2 and 3 are hidden.
			if (jobTags == null || i > jobTags.size() - 1) {
				itemView.setVisibility(View.GONE);
			} else {
				itemView.setVisibility(View.VISIBLE);
				MyImageView img_item = (MyImageView) itemView
						.findViewById(R.id.img_left);
				View rightView = itemView.findViewById(R.id.right_zw);
				// The right_zw view is hidden only on the last tag's item: with 3 tags, items 0
				// and 1 show it and item 2 does not. Because views are reused, this must be set
				// again on every call.
				if (i == jobTags.size() - 1)
					rightView.setVisibility(View.GONE);
				else
					rightView.setVisibility(View.VISIBLE);
				ImageLoader.displaySized(img_item, jobTags.get(i).tag_img_url, context, 50, 50);
			}
		}
	}

}
