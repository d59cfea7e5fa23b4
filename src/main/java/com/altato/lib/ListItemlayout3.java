/*
 * Shows one list row with a portrait, a name, an optional date, a gender icon, an optional corner
 * label and two amounts, wage and pay. Both amounts arrive as integer hundredths and are shown
 * with two decimals. setData fills the row and shows either a read-only money row or an edit row
 * with minus and plus buttons and two text fields. Button taps and text edits go to callbacks
 * stored by setWageReturnMet and setPayReturnMet, and each one is null-checked before it is
 * called. Typed amounts pass through MoneyTextWatcher, which trims them to two decimals before
 * forwarding the text.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.Gender;
import com.altato.SimpleCallback;

public class ListItemlayout3 extends RelativeLayout implements View.OnClickListener{
	
	private Context context;	
	private TextView timeText;
	private TextView wageMoneyText;
	private TextView payMoneyText;
	private MyImageView wageSubButton;
	private MyImageView wageAddButton;
	private EditText wageEdit;	
	private MyImageView paySubButton;
	private MyImageView payAddButton;
	private EditText payEdit;	
	private TextView nameText;
	private MyImageView sexIcon;
	private TextView rtopText;
	SimpleCallback wageSubCallback;
	SimpleCallback wageAddCallback;
	Callback wageEditCallback;
	SimpleCallback paySubCallback;
	SimpleCallback payAddCallback;
	Callback payEditCallback;

	private XCRoundRectImageView headPortrait;
	private Bitmap defaultBitmap;	
	private LinearLayout moneyLayout;
	private LinearLayout editPriceLayout;
	private LinearLayout dateLayout;

	public ListItemlayout3(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListItemlayout3(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * In the layout editor this returns before inflating, so every view field stays null there.
	 */
	private void init(Context context) {
		if (this.isInEditMode())
			return;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.list_item_style3, this);
		this.setBackgroundColor(getResources().getColor(R.color.white));
		this.headPortrait = this.findViewById(R.id.img_headportrait);
		this.sexIcon = this.findViewById(R.id.img_sex);		
		this.nameText = this.findViewById(R.id.tv_name);		
		this.wageMoneyText = this.findViewById(R.id.tv_wage_money);
		this.payMoneyText = this.findViewById(R.id.tv_pay_money);
		this.timeText = this.findViewById(R.id.tv_time);
		this.moneyLayout = this.findViewById(R.id.ll_money);		
		this.editPriceLayout = this.findViewById(R.id.ll_edit_price);
		
		this.wageSubButton = this.findViewById(R.id.img_wage_sub);
		this.wageSubButton.setOnClickListener(this);
		this.wageAddButton = this.findViewById(R.id.img_wage_add);
		this.wageAddButton.setOnClickListener(this);
		this.wageEdit = this.findViewById(R.id.edt_wage_price);
		this.wageEdit.addTextChangedListener(new MoneyTextWatcher(true));
		
		this.paySubButton = this.findViewById(R.id.img_pay_sub);
		this.paySubButton.setOnClickListener(this);
		this.payAddButton = this.findViewById(R.id.img_pay_add);
		this.payAddButton.setOnClickListener(this);
		this.payEdit = this.findViewById(R.id.edt_pay_price);
		this.payEdit.addTextChangedListener(new MoneyTextWatcher(false));
		
		this.defaultBitmap = BitmapUtil.decodeResource(this.context, R.drawable.user_photo_no_data);
		this.dateLayout = this.findViewById(R.id.ll_date);
		this.rtopText = this.findViewById(R.id.tv_rtop);
	}
		
	/**
	 * Watches one amount field; isWage chooses whether trimmed text goes to wageEditCallback or
	 * payEditCallback.
	 */
	class MoneyTextWatcher implements TextWatcher  
	{ 
	    boolean isWage;
	    public MoneyTextWatcher(boolean isWage) {
	    	this.isWage = isWage;
		}
	    
		@Override
		public void afterTextChanged(Editable s)
		{
			String text = s.toString();  
            // A lone "." is rewritten as "0.". Each change to s runs this method again, so the
            // nested call forwards the repaired text, and the return stops the stale "." from
            // being forwarded as well.
            if (".".equals(text)) {  
                s.delete(0, 1);
                s.append("0.", 0, 2);
                return;  
            }
            // keep at most two decimal places
            if (text.contains(".") && text.split("\\.").length>1) {
            	 // Example: "12.345" has "345" after the point, which is 1 digit too many, so
            	 // characters 5 to 6 are deleted, leaving "12.34". That deletion runs the watcher
            	 // again, and that call forwards "12.34".
            	 if((text.split("\\.")[1]).length() - 2>0) {
            		s.delete(text.length() - (text.split("\\.")[1]).length() + 2, text.length());
            	 	return;
            	 }
            }
            if (this.isWage){
        		if(wageEditCallback != null)
        			wageEditCallback.callback(text);
        	}
            else {
            	if(payEditCallback != null)
        			payEditCallback.callback(text);
            }
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{
		}
	}  
		
	/**
	 * wage and pay are hundredths: 1250 becomes 12.5 before AppUtils.formatTwoDecimals formats it.
	 * Setting the edit fields' text fires MoneyTextWatcher, so edit callbacks that are already
	 * registered get called during this method.
	 */
	public void setData(String headportraitUrl, String nameStr, 
			String timeStr, int wage, int pay, Integer sexCode, boolean isEditPrice, String rTopTxt) {
		if(timeStr!=null) 
		{
			this.dateLayout.setVisibility(View.VISIBLE);
			this.timeText.setText((timeStr));						
		} else {
			this.dateLayout.setVisibility(View.GONE);
		}
		// Resetting to the default portrait first keeps a reused row from showing the previous
		// person's photo. That default also stays when the URL is null or empty, or when the
		// loader throws, because the exception is swallowed.
		this.headPortrait.setImageBitmap(this.defaultBitmap);
		if (headportraitUrl != null && headportraitUrl.length() > 0) {
			try {
				ImageLoader.displaySized(this.headPortrait, headportraitUrl, context, 150, 150);
			} catch (Exception e) {
			}
		}
		
		this.nameText.setText(nameStr);
		this.wageMoneyText.setText(AppUtils.formatTwoDecimals((double)wage/(double)100));
		this.wageEdit.setText(AppUtils.formatTwoDecimals((double)wage/(double)100));
		this.payMoneyText.setText(AppUtils.formatTwoDecimals((double)pay/(double)100));
		this.payEdit.setText(AppUtils.formatTwoDecimals((double)pay/(double)100));
		if(isEditPrice){
			this.moneyLayout.setVisibility(View.GONE);
			this.editPriceLayout.setVisibility(View.VISIBLE);
		}else{
			this.moneyLayout.setVisibility(View.VISIBLE);
			this.editPriceLayout.setVisibility(View.GONE);
		}
		// Only boy and girl set an icon. Any other Gender value leaves whatever icon the view
		// already had.
		switch(Gender.valueOf(sexCode)){
			case boy:
				this.sexIcon.setImageResource(R.drawable.icon_sex_male);
				break;
			case girl:
				this.sexIcon.setImageResource(R.drawable.icon_sex_female);
				break;
		}
		
		// A null or empty label hides the corner text instead of showing a blank.
		if(StringUtil.isNotEmpty(rTopTxt))
		{
			this.rtopText.setVisibility(View.VISIBLE);
			this.rtopText.setText(rTopTxt);
		}
		else 
		{
			this.rtopText.setVisibility(View.GONE);			
		}
	}
	
	/**
	 * Replaces all three wage callbacks at once. Any of them may be null, which turns that action
	 * into a no-op.
	 */
	public void setWageReturnMet(SimpleCallback wageSubCallback, SimpleCallback wageAddCallback, Callback wageeditcallback){
		this.wageSubCallback = wageSubCallback;
		this.wageAddCallback = wageAddCallback;
		this.wageEditCallback = wageeditcallback;
	}
	
	/**
	 * Puts the cursor after the new text. The setText also runs MoneyTextWatcher, so
	 * wageEditCallback receives the value.
	 */
	public void setWageEditMoney(int wage){
		this.wageEdit.setText(AppUtils.formatTwoDecimals((double)wage/(double)100));
		this.wageEdit.setSelection(this.wageEdit.length());
	}

	public void setPayReturnMet(SimpleCallback paySubCallback, SimpleCallback payAddCallback, Callback payeditcallback){
		this.paySubCallback = paySubCallback; 
		this.payAddCallback = payAddCallback;
		this.payEditCallback = payeditcallback;
	}
	
	public void setPayEditMoney(int pay){
		this.payEdit.setText(AppUtils.formatTwoDecimals((double)pay/(double)100));
		this.payEdit.setSelection(this.payEdit.length());
	}
	
	/**
	 * Routes each of the four button taps by view id to its matching callback. Taps on other views
	 * do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_wage_sub:
				if(this.wageSubCallback != null)
					this.wageSubCallback.callback();
				break;	
			case R.id.img_wage_add:
				if(this.wageAddCallback != null)
					this.wageAddCallback.callback();
				break;	
			case R.id.img_pay_sub:
				if(this.paySubCallback != null)
					this.paySubCallback.callback();
				break;	
			case R.id.img_pay_add:
				if(this.payAddCallback != null)
					this.payAddCallback.callback();
				break;	
		}
	}

}
