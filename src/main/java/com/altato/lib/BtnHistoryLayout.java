/*
 * Shows a title and a tappable text area that hides itself when tapped and then notifies an
 * optional callback. This class never makes the area visible again, so another tap needs the
 * caller to restore it.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.SimpleCallback;

public class BtnHistoryLayout extends LinearLayout implements View.OnClickListener {
	private Context context;
	private SimpleCallback returnCallback;
	private TextView titleText;
	private LinearLayout textContainer;

	public BtnHistoryLayout(Context context) {
		super(context);
		init(context);
	}

	public BtnHistoryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.btn_history_layout, this);
		textContainer = findViewById(R.id.ll_txt);
		titleText = findViewById(R.id.h_txt);
		textContainer.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_txt:
			// Hiding runs before the callback, so the callback sees the area already GONE; with a
			// null callback the area is only hidden.
			textContainer.setVisibility(GONE);
			if (returnCallback != null)
				returnCallback.callback();
			break;

		default:
			break;
		}
	}

	/** 点击文字区域并隐藏后的回调 **/
	public void setReturnMet(SimpleCallback mCallback) {
		this.returnCallback = mCallback;
	}

	/** 设置标题 **/
	public void setText(String text) {
		titleText.setText(text);
	}
}
