/*
 * A vertical title bar that inflates its layout into itself on a fixed near-white background. When
 * it is created from XML, it shows a title read from its styled attributes.
 */
package com.altato.lib.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;

@SuppressLint("Recycle")
public class LineIndexTitle extends LinearLayout {

	Context context;
	TextView titleView;

	public LineIndexTitle(Context context) {
		super(context);
		init(context);
	}

	public LineIndexTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LineIndexTitle);

		// The title is the first attribute of LineIndexTitle. The one-argument constructor skips
		// this step and keeps the layout's own text.
		setTitle(typedArray.getString(0));
		typedArray.recycle();
	}

	private void init(Context context) {
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.parseColor("#fdfdfe"));
		LayoutInflater.from(this.context).inflate(R.layout.lib_index_title,
				this);
		titleView = findViewById(R.id.txt_content);
	}

	public void setTitle(String str) {
		// Strings that StringUtil.isNotEmpty rejects leave the current text unchanged.
		if (!StringUtil.isNotEmpty(str))
			return;
		titleView.setText(str);
	}

}
