/*
 * Shows one sign-in status per entry inside a wrapping child group, reusing inflated
 * add_item_layout views across calls. init inflates add_view_layout into this layout and finds the
 * group, which must exist before setData adds items to it. setData grows the item pool to the list
 * size, fills the first items and hides the rest with GONE.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.PunchStatusEntity;

import java.util.ArrayList;
import java.util.List;

public class AddViewLayout extends LinearLayout {
	private Context context;
	private WrapViewGroup wrapViewGroup;
	private List<View> itemViews;

	public AddViewLayout(Context context) {
		super(context);
		init(context);
	}

	public AddViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.add_view_layout, this);
		wrapViewGroup = this.findViewById(R.id.wrapViewGroup);
	}

	public void setData(List<PunchStatusEntity> status) {
		if (itemViews == null)
			itemViews = new ArrayList<>();
		int currentCount = itemViews.size();
		int needCount = 0;
		if (status != null)
			needCount = status.size() - currentCount;
		if (needCount > 0) {
			for (int i = 0; i < needCount; i++) {
				View itemView = LayoutInflater.from(context).inflate(
                    R.layout.add_item_layout, null);
				itemViews.add(itemView);
				wrapViewGroup.addView(itemView);
			}
		}

		int sumCount = itemViews.size();
		for (int i = 0; i < sumCount; i++) {
			View itemView = itemViews.get(i);
			if (status == null || i > status.size() - 1) {
				itemView.setVisibility(View.GONE);
			} else {
				itemView.setVisibility(View.VISIBLE);
				AppCompatImageView img_item = (MyImageView) itemView
                    .findViewById(R.id.img_left);
				TextView t_txt = itemView.findViewById(R.id.tv_content);
				// Only a status of exactly 0 counts as not signed in, shown with the text_content
				// color and the question icon; any other value shows the clock time formatted as
				// HH:mm, then the signed-in text, a fixed color and the check icon.
				if (status.get(i).punch_the_clock_status == 0) {
					t_txt.setText("未签到");
					t_txt.setTextColor(context.getResources().getColor(R.color.text_content));
					img_item.setImageResource(R.drawable.punck_question);
				} else {
					t_txt.setText(AppUtils.formatDate(status.get(i).punch_the_clock_time,"HH:mm") + " 已签到");
					t_txt.setTextColor(Color.parseColor("#42b536"));
					img_item.setImageResource(R.drawable.punck_check);
				}
			}
		}
	}
}
