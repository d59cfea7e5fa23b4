/*
 * A two-tab switch. Tapping the left or right tab reports true or false to the BooleanCallback and
 * recolours the tabs, giving the chosen tab white text and the other the grey colour. The left tab
 * starts selected.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.BooleanCallback;

public class SwitchTopLabLayout extends LinearLayout implements View.OnClickListener {
	Context context;
	TextView leftTab;
	TextView rightTab;
	BooleanCallback listener;

	public SwitchTopLabLayout(Context context) {
		super(context);
		initView(context);
	}

	public SwitchTopLabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.swich_top_layout, this);
		setOrientation(HORIZONTAL);
		leftTab = findViewById(R.id.tv_left);
		rightTab = findViewById(R.id.tv_right);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		updateTabColors(true);
	}

	@Override
	public void onClick(View v) {
		// The colours change even without a listener, and tapping the tab that is already selected
		// reports it again.
		switch (v.getId()) {
			case R.id.tv_left:
				if (listener != null)
					listener.onResult(true);
				updateTabColors(true);
				break;
			case R.id.tv_right:
				if (listener != null)
					listener.onResult(false);
				updateTabColors(false);
				break;
		}
	}

	/**
	 * The titles and listener are applied only when both titles are non-empty; otherwise the text
	 * and the listener are left unchanged.
	 */
	public void setLOrRTitle(String top1, String top2, BooleanCallback back) {
		if (StringUtil.isEmpty(top1) || StringUtil.isEmpty(top2))
			return;
		leftTab.setText(top1);
		rightTab.setText(top2);
		listener = back;

	}

	public void setSwitchTopInterface(BooleanCallback back) {
		listener = back;
	}

	/**
	 * true selects the left tab and false the right; only the text colours change.
	 */
	private void updateTabColors(boolean isArrivalAndCurrent) {
		if (isArrivalAndCurrent) {
			leftTab.setTextColor(getResources().getColor(R.color.white));
			rightTab.setTextColor(Color.parseColor("#7b7b7b"));
		} else {
			leftTab.setTextColor(Color.parseColor("#7b7b7b"));
			rightTab.setTextColor(getResources().getColor(R.color.white));
		}
	}

}
