/*
 * Shows a vertical list of key and value rows from KeyValueItem data, reusing row views inflated
 * from item_lib_personal_service_item_desc across calls to setData.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;
import com.altato.KeyValueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来显示item的描述
 */
@SuppressLint("InflateParams")
public class LibPersonalServiceItemDesc extends LinearLayout {

	Context context;
	/**
	 * Pool of row views; it only grows, and rows beyond the current data are hidden rather than
	 * removed.
	 */
	List<View> itemViews;

	public LibPersonalServiceItemDesc(Context context) {
		super(context);
		init(context);
	}

	public LibPersonalServiceItemDesc(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setData(List<KeyValueItem> dataArray) {
		if (this.itemViews == null) {
			this.itemViews = new ArrayList<>();
		}
		View itemView;
		int haveHashNum = itemViews.size();

		// Null or empty data hides the whole view and leaves the pool as it is.
		if (dataArray == null || dataArray.size() < 1) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);
		final int photoNum = dataArray.size();
		// Only the shortfall is inflated: with 2 rows pooled and 5 items, 3 more are added; with 5
		// pooled and 2 items, none are.
		int lackNum = photoNum - haveHashNum;
		if (lackNum > 0) {
			for (int index = 0; index < lackNum; index++) {
				itemView = LayoutInflater.from(this.context).inflate(
						R.layout.item_lib_personal_service_item_desc, null);
				this.itemViews.add(itemView);
				addView(itemView);
			}
		}
		final int UserNum = itemViews.size();
		for (int index = 0; index < UserNum; index++) {
			itemView = itemViews.get(index);
			// Rows past the data, such as rows 2 to 4 when 2 items follow 5, are set GONE.
			if (index > photoNum - 1) {
				// 隐藏
				itemView.setVisibility(View.GONE);
				continue;
			} else {
				itemView.setVisibility(View.VISIBLE);
			}
			// 填充数据
			TextView tvKey = itemView.findViewById(R.id.tv_key);
			// The key text gets a full-width colon appended.
			tvKey.setText(dataArray.get(index).key + "：");
			TextView tvValue = itemView.findViewById(R.id.tv_value);
			tvValue.setText(dataArray.get(index).value);
		}
	}

}
