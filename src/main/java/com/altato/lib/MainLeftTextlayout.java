/*
 * A menu entry made of an optional icon and a text, both read from XML attributes. Its only
 * constructor takes an AttributeSet, so it is built by layout inflation.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

@SuppressLint("Recycle")
public class MainLeftTextlayout extends LinearLayout{
	TextView textView;
	ImageView iconView;
	Context context;
	
	public MainLeftTextlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	/**
	 * In the layout editor this returns early, leaving textView and iconView null.
	 */
	public void init(Context context, AttributeSet attrs) {
		if (this.isInEditMode())
			return;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fragment_left_item, this);
		this.setBackgroundResource(R.drawable.none2gray_selector);
		// Indexes follow the mainLeftTextlayout styleable order: 0 is text colour, defaulting to
		// text_content, 1 is icon resource and 2 is text.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.mainLeftTextlayout);
		int iconId = array.getResourceId(1, 0);
		String bottomText = array.getString(2);
		int textColor = array.getColor(0, context.getResources().getColor(R.color.text_content));
		array.recycle();
		this.textView = this.findViewById(R.id.mainLeft_txtcontent);
		this.textView.setTextColor(textColor);		
		this.textView.setText(bottomText);		
		this.iconView = this.findViewById(R.id.mainLeft_icon);
		// A missing icon attribute gives 0, which hides the icon entirely.
		if (iconId != 0) {
			this.iconView.setImageResource(iconId);
			this.iconView.setVisibility(View.VISIBLE);
		} else {
			this.iconView.setVisibility(View.GONE);
		}		
	}
	
	public void setText(String text) {
		this.textView.setText(text);
	}
	
	/**
	 * Does not change visibility, so an icon hidden during init stays hidden after this call.
	 */
	public void setIcon(int resId) {
		this.iconView.setImageResource(resId);
	}
}
