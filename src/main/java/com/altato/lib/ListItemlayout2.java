/*
 * Builds a list row from list_item_style2 with an avatar, a name, an optional date, a right-top
 * label and an amount. The amount is shown either as read-only text or as an edit field with minus
 * and plus buttons. Typing in the field passes through MoneyTextWatcher, which limits input to two
 * decimals and reports accepted text to textCallback. The buttons only fire subCallback or
 * addCallback, so the owner computes the new amount and writes it back with setEditMoney.
 */
package com.altato.lib;

import android.view.View.OnClickListener;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ListItemlayout2 extends LinearLayout implements OnClickListener {

	/**
	 * Only afterTextChanged acts. The other two callbacks are left empty.
	 */
	class MoneyTextWatcher implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String temp = s.toString();
			//如果获取到的字符串只是一个.号，那么就...
			if(".".equals(temp)){
				//先把这个.号删除的文本框中所有的内容
				s.delete(0, 1);
				//然后拼接一个字符串  "0." 一开始就是两个字符
				s.append("0.", 0, 2);
				// Editing the Editable inside afterTextChanged triggers the watcher again. This
				// return stops the old text from being reported; the nested call reports "0."
				// instead.
				return;
			}
			//如果字符串包含.号，也就是输入了小数
			if(temp.contains(".")){
				//如果小数后输入了内容(split()方法用于分割字符串的)
				if(temp.split("\\.").length>1){
					//算出小数后边已经输入了多少位小数
					int len = temp.split("\\.")[1].length() - 2;
					//如果输入的小数位数大于2
					if(len > 0){
						//删除超出的部分
						s.delete(temp.length() - len, temp.length());
						// For example, "12.345" gives a fraction part of "345", so len is 1 and
						// the last character is deleted. The nested call then reports "12.34".
						// "12." splits into one piece, so it is passed through unchanged.
						return;
					}
				}
			}
			// With no callback set, edits are still trimmed but not reported.
			if (textCallback != null) {
				textCallback.callback(temp);
			}
		}
	}

	private Context context;
	private XCRoundRectImageView headImage;
	private MyImageView sexImage;
	private TextView nameText;
	private TextView moneyText;
	private TextView timeText;
	private LinearLayout moneyLayout;
	private LinearLayout editPriceLayout;
	private MyImageView subImage;
	private MyImageView addImage;
	private EditText priceEdit;
	private Bitmap defaultBitmap;
	private LinearLayout dateLayout;
	private TextView topText;
	private TextView leftText;

	/**
	 * Set through setReturnMet and called with each accepted price text.
	 */
	Callback textCallback;
	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.list_item_style2, this);
		headImage = findViewById(R.id.img_headportrait);
		sexImage = findViewById(R.id.img_sex);
		nameText = findViewById(R.id.tv_name);
		moneyText = findViewById(R.id.tv_money);
		timeText = findViewById(R.id.tv_time);
		moneyLayout = findViewById(R.id.ll_money);
		editPriceLayout = findViewById(R.id.ll_edit_price);
		subImage = findViewById(R.id.img_sub);
		subImage.setOnClickListener(this);
		addImage = findViewById(R.id.img_add);
		addImage.setOnClickListener(this);
		priceEdit = findViewById(R.id.edt_price);
		priceEdit.addTextChangedListener(new MoneyTextWatcher());
		defaultBitmap = BitmapUtil.decodeResource(this.context,R.drawable.user_photo_no_data);
		dateLayout = findViewById(R.id.ll_date);
		topText = findViewById(R.id.tv_rtop);
		leftText=findViewById(R.id.tv_mLeft);
	}

	public ListItemlayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ListItemlayout2(Context context) {
		super(context);
		initView(context);
	}

	public void setData(String imgUrl, String name, String time, int money,
			Integer sexId, boolean editflag, String rightTopText,boolean role) {
		// A null time hides the whole date row.
		if(time!=null) {
			dateLayout.setVisibility(View.VISIBLE);
			timeText.setText(time);
		}
		else {
			dateLayout.setVisibility(View.GONE);
		}
		// role controls whether the read-only amount and its label are shown. The amount is not
		// formatted here, so 1250 shows as "12.5".
		if(role) {
			leftText.setVisibility(View.VISIBLE);
			moneyText.setVisibility(View.VISIBLE);
			moneyText.setText(money/100.0+"");
		}
		else{
			leftText.setVisibility(View.GONE);
			moneyText.setVisibility(View.GONE);
		}
		headImage.setImageBitmap(defaultBitmap);
		if (imgUrl != null && imgUrl.length() > 0) {
			try{
				// The avatar is requested at 150 by 150.
				ImageLoader.displaySized(headImage, imgUrl,
						context,150, 150);
			} catch (Exception e) {

			}
		}
		
		nameText.setText(name);
		// The field is filled even when editflag is false. Because setText goes through the
		// watcher, textCallback may fire during setData with text such as "12.5".
		priceEdit.setText(money / 100.0 + "");
		if (editflag) {
			moneyLayout.setVisibility(View.GONE);
			editPriceLayout.setVisibility(View.VISIBLE);
		} else {
			moneyLayout.setVisibility(View.VISIBLE);
			editPriceLayout.setVisibility(View.GONE);
		}
		
		Gender gender= Gender.valueOf(sexId);
		switch (gender) {
		case boy:
			sexImage.setImageResource(R.drawable.icon_sex_male);
			break;
		case girl:
			sexImage.setImageResource(R.drawable.icon_sex_female);
		// Gender values other than boy and girl set no icon, so the view keeps its previous image.
		default:
			break;
		}
		
		// The right-top label is shown only when the text is not empty.
		if (StringUtil.isNotEmpty(rightTopText)){
			topText.setVisibility(VISIBLE);
			topText.setText(rightTopText);
		} else {
			topText.setVisibility(GONE);
		}
	}

	public void setReturnMet(Callback textCallback) {
		this.textCallback = textCallback;
	}

	public void setEditMoney(int money) {
		// Formats the amount to two decimals and moves the cursor to the end. The new text also
		// passes through the watcher, which reports it to textCallback.
		priceEdit.setText(AppUtils.formatTwoDecimals(money / 100.0));
		priceEdit.setSelection(priceEdit.length());
	}

	SimpleCallback subCallback;
	public void setSubReturnMet(SimpleCallback subCallback) {
		this.subCallback = subCallback;
	}

	SimpleCallback addCallback;
	public void setAddReturnMet(SimpleCallback addCallback) {
		this.addCallback = addCallback;
	}

	@Override
	public void onClick(View v) {
		// The buttons only notify their callbacks; the field is not changed here.
		switch (v.getId()) {
		case R.id.img_sub:
				if (subCallback != null) {
					subCallback.callback();
				}
			break;
		case R.id.img_add:
				if (addCallback != null) {
					addCallback.callback();
				}
			break;
		default:
			break;
		}
	}
}
