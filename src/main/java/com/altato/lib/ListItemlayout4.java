/*
 * Shows a read-only list row with a portrait, a name, an optional time, an optional amount with
 * its left-hand label, and an optional corner label. All of it is filled by setData. The amount is
 * given in integer hundredths and shown with two decimals.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;

public class ListItemlayout4 extends LinearLayout implements View.OnClickListener{
	
	private Context context;		
	private TextView timeText;
	private TextView moneyText;
	private TextView mLeftText;
	private TextView nameText;
	private TextView rtopText;
	Callback callback;

	private XCRoundRectImageView headPortrait;
	private Bitmap defaultBitmap;

	public ListItemlayout4(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListItemlayout4(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Unlike many custom views, this runs even in the layout editor; it inflates list_item_style4
	 * and decodes the default portrait once per view.
	 */
	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.list_item_style4, this);
		this.headPortrait = this.findViewById(R.id.img_headportrait);
		this.nameText = this.findViewById(R.id.tv_name);
		this.moneyText = this.findViewById(R.id.tv_money);
		this.timeText = this.findViewById(R.id.tv_time);
		this.defaultBitmap = BitmapUtil.decodeResource(this.context, R.drawable.user_photo_no_data);
		this.rtopText = this.findViewById(R.id.tv_rtop);
		this.mLeftText = this.findViewById(R.id.tv_mLeft);
	}
	
	/**
	 * A null timeStr hides the time; an empty string still shows an empty field. money is in
	 * hundredths, so 999 is shown via formatTwoDecimals(9.99).
	 */
	public void setData(String headportraitUrl, String nameStr, 
			String timeStr, int money, String rTopTxt, boolean isPay) {
		if(timeStr!=null) 
		{
			this.timeText.setVisibility(View.VISIBLE);
			this.timeText.setText((timeStr));
		} else {
			this.timeText.setVisibility(View.GONE);
		}
		
		// isPay shows or hides the amount and its left-hand label together.
		if(isPay)
		{
			this.moneyText.setVisibility(View.VISIBLE);
			this.mLeftText.setVisibility(View.VISIBLE);
			this.moneyText.setText(AppUtils.formatTwoDecimals((double)money/100));			
		}
		else 
		{ 
			this.mLeftText.setVisibility(View.GONE);
			this.moneyText.setVisibility(View.GONE);			
		}
		
		// The default portrait is set before loading so a reused row never shows an earlier photo,
		// and it stays if the URL is empty or loading throws.
		this.headPortrait.setImageBitmap(this.defaultBitmap);
		if (headportraitUrl != null && headportraitUrl.length() > 0) {
			try {
				ImageLoader.displaySized(this.headPortrait, headportraitUrl, context, 150, 150);
			} catch (Exception e) {
			}
		}
		
		this.nameText.setText(nameStr);
		if(StringUtil.isNotEmpty(rTopTxt))
		{
			this.rtopText.setVisibility(View.VISIBLE);
			this.rtopText.setText(rTopTxt);
		}
		else {
			this.rtopText.setVisibility(View.GONE);
		}
	}
	
	public void setReturnMet(Callback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			
		}
	}
}
