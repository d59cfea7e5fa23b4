/*
 * Inflates a header layout, treats every TextView leaf found in it as a tab, and tints the clicked
 * tab white and the rest grey. A click goes through selectTab and then to the TabSelectCallback
 * with the tab's text, while setSelText selects by text without calling back. Selecting the tab
 * whose text equals defaultTabName hides the tips in tipTabView, and setTabName sets both side
 * labels and makes the right label's text that name.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.R;
import com.altato.TabSelectCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Recycle")
public class LibFragmentManagementTop extends LinearLayout implements View.OnClickListener {

	/**
	 * Filled once by collectTabs in initView, in depth-first layout order; these are the views
	 * selectTab recolours.
	 */
	List<TextView> tabViews;
	Context context;

	int unselectedColor = Color.parseColor("#a6a6a6");
	int selectedColor = Color.parseColor("#ffffff");
	private TabSelectCallback tabCallback;
	TextView titleView;
	TextView leftNameView;
	TextView rightNameView;

	/** 给右侧标签点*/
	TipsView tipTabView;
	/** 选中后隐藏红点的标签名*/
	String defaultTabName = "我的通告";

	public LibFragmentManagementTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LibFragmentManagementTop(Context context) {
		super(context);
		initView(context);
	}





	/**
	 * Views that are not TextViews are skipped, so they get no listener and never take the tab
	 * colours.
	 */
	private void registerTab(View btn) {
		if (btn instanceof TextView) {
			tabViews.add((TextView) btn);
			btn.setOnClickListener(this);
		}
	}

	private void initView(Context context) {
		this.context = context;

		this.setOrientation(HORIZONTAL);
		this.setBackgroundColor(getResources().getColor(R.color.main_top_color));

		LayoutInflater mInflater = LayoutInflater.from(this.context);
		mInflater.inflate(R.layout.lib_fragment_management_top, this);

		tabViews = new ArrayList<>();
		// Must run after inflating, because it walks the children just added to this view.
		collectTabs(this);
		tipTabView = findViewById(R.id.tip_tab_order);
		leftNameView = findViewById(R.id.tv_left_name);
		rightNameView = findViewById(R.id.tv_right_name);
	}


	private void selectTab(TextView tv) {
		if (tabViews == null) {
			return;
		}
		for (TextView tabView : tabViews) {
			tabView.setTextColor(unselectedColor);
		}

		tv.setTextColor(selectedColor);
		if (this.defaultTabName.equals(tv.getText().toString())) {
			tipTabView.hideAll();
		}
	}

	/**
	 * Recurses into each ViewGroup and registers only leaves; each call appends, so running it
	 * again on the same tree adds the same views a second time.
	 */
	public void collectTabs(ViewGroup viewGroup) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof ViewGroup) {
				collectTabs((ViewGroup) child);
			} else {
				registerTab(child);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Until a callback is set, clicks do nothing at all, not even recolouring.
		if (v instanceof TextView && tabCallback != null) {
			TextView tabView = (TextView) v;
			selectTab(tabView);
			tabCallback.onTabSelected(tabView, tabView.getText().toString());
		}
	}



	public void setLibFragmentManagementTopCallback(TabSelectCallback callback) {
		this.tabCallback = callback;
	}

	/** 根据名称直接选中*/
	public void setSelText(String text) {
		if (tabViews == null) {
			return;
		}

		for (TextView tabView : tabViews) {
			if (text.equals(tabView.getText())) {
				selectTab(tabView);
				break;
			}
		}
	}



	public void setTabName(String leftName, String rightName) {
		leftNameView.setText(leftName);
		rightNameView.setText(rightName);
		this.defaultTabName = rightName;
	}

	public void setTitle(String text) {
		if(StringUtil.isNotEmpty(text))
			titleView.setText(text);
	}
}
