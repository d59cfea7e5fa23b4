/*
 * Builds a list row from list_item_style1 showing an avatar, a name, an amount and a gender icon.
 * Child views are looked up once in initView, and setData fills them.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Gender;

public class ListItemlayout1 extends LinearLayout {
	private Context context;
	private XCRoundRectImageView headImage;
	private MyImageView sexImage;
	private TextView nameText;
	private TextView moneyText;
	private Bitmap defaultBitmap;

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.list_item_style1, this);
		headImage = findViewById(R.id.img_headportrait);
		sexImage = findViewById(R.id.img_sex);
		nameText = findViewById(R.id.tv_name);
		moneyText = findViewById(R.id.tv_money);
		// Decoded once per instance and reused as the avatar placeholder.
		defaultBitmap = BitmapUtil.decodeResource(this.context,R.drawable.user_photo_no_data);
	}

	public ListItemlayout1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ListItemlayout1(Context context) {
		super(context);
		initView(context);
	}

	public void setData(String imgUrl, String name, int money, int sexId) {
		// The placeholder is set before loading, so a reused row never keeps the previous avatar
		// while loading or when there is no URL.
		headImage.setImageBitmap(defaultBitmap);
		if (imgUrl != null && imgUrl.length() > 0) {
			try{
				ImageLoader.display(headImage, imgUrl, context);
			} catch (Exception e) {

			}
		}

		nameText.setText(name);
		// money is in hundredths. For example, 1234 becomes 12.34 before two-decimal formatting.
		moneyText.setText("" + AppUtils.formatTwoDecimals(money / 100.0));
		
		Gender gender=Gender.valueOf(sexId); 
		switch (gender) {
		case boy:
			sexImage.setImageResource(R.drawable.icon_sex_male);
			break;
		case girl:
			sexImage.setImageResource(R.drawable.icon_sex_female);
		// Gender values other than boy and girl set no icon, so the view keeps whatever image it
		// already had.
		default:
			break;
		}
	}
}
