/*
 * A title bar: it inflates line_top2, sets the main top colour as its background and shows the
 * title from styled attribute 0. The right image is hidden or shown by setTopRightStyle, which
 * also registers this view as its click listener. Taps on that image go to the ActionCallback set
 * through setLOrRClick, by calling its onStart.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;

/**
 * 通用带标题的顶部
 * 
 */
@SuppressLint("Recycle")
public class LineTop2 extends RelativeLayout implements
		View.OnClickListener {
	private TextView titleText;
	private ImageView rightImage;
	private ActionCallback clickListener;

	public LineTop2(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView(context, attributeSet);
	}

	private void initView(Context context, AttributeSet attributeSet) {
		LayoutInflater.from(context).inflate(R.layout.line_top2, this);
		setBackgroundColor(ContextCompat.getColor(context, R.color.main_top_color));
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.LineTop2);
		String title = typedArray.getString(0);
		titleText = findViewById(R.id.txtTitleByLineTop);
		rightImage = findViewById(R.id.imgRightByLineTop);
		setTitle(title);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the right image is handled. Its tap is dropped unless setLOrRClick has supplied a
		// callback.
		if (id == R.id.imgRightByLineTop) {
			if (clickListener != null) clickListener.onStart();
		}
	}

	public void setLOrRClick(ActionCallback callback) {
		this.clickListener = callback;
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setTopRightStyle(int iconResId) {
		// The listener is registered even when the icon is hidden. A resource id of 0 means no
		// icon and removes it from the layout.
		rightImage.setOnClickListener(this);
		if (iconResId == 0) {
			rightImage.setVisibility(GONE);
		} else {
			rightImage.setImageResource(iconResId);
			rightImage.setVisibility(VISIBLE);
		}
	}
}
