/*
 * Builds a single list-style row by inflating R.layout.line_text into itself and configuring the
 * inflated children from LineTextlayout styled attributes. Every constructor funnels into init,
 * which reads all attributes into locals, recycles the TypedArray, then looks up each child by id,
 * sets its text, colors, size, margins and visibility, and keeps the views in fields. The public
 * setters later change those same stored views, so they depend on init having run first. getText
 * reads the main text view back and maps an empty string to null.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.widgetlibrary.R;

public class LineTextlayout extends LinearLayout {

	private Context context;
	private ImageView icon;
	/**
	 * Shows the main text and hint of the row; getText, setEditText, setEditTextColor and sethint
	 * all work on this view.
	 */
	private TextView editText;
	private View shortLine;
	private ImageView rightIcon;
	private ImageView arrowIcon;
	private UserChooseLayout chooseLayout;
	private TipsView tipsView;
	private ImageView endLabelImage;
	private TextView endLabel;

	/**
	 * Passes null attributes to init, so every styled attribute falls back to the default given in
	 * its lookup call.
	 */
	public LineTextlayout(Context context){
		super(context);
		init(context, null);
	}

	public String getText() {
		String editTextStr= editText.getText().toString();
		// An empty view yields null rather than "", e.g. after setEditText("") the caller gets
		// null back.
		if (editTextStr.length()>0){
			return  editTextStr;
		}else{
			return  null;
		}

	}
	public void init(Context context, AttributeSet attrs) {
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.line_text, this);
		// With null attrs this still returns a TypedArray, and each lookup below then returns its
		// fallback value.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LineTextlayout);
		this.setBackgroundResource(mTypedArray.getResourceId(
				R.styleable.LineTextlayout_ResourceId, R.drawable.main_list_bg_gray_down_selector));
		int ticon = mTypedArray.getResourceId(R.styleable.LineTextlayout_ticon, 0);
		int ricon = mTypedArray.getResourceId(R.styleable.LineTextlayout_ricon, 0);
		int arrowicon = mTypedArray.getResourceId(R.styleable.LineTextlayout_arrowicon, R.drawable.icon_arrow_right);
		String hinttext = mTypedArray.getString(R.styleable.LineTextlayout_hint);
		String text = mTypedArray.getString(R.styleable.LineTextlayout_mtext);
		int intextcolor = mTypedArray.getColor(R.styleable.LineTextlayout_tcolor,
				ContextCompat.getColor(context,R.color.text_hint));
		int inhintcolor = mTypedArray.getColor(R.styleable.LineTextlayout_hcolor,
				ContextCompat.getColor(context,R.color.text_hint));
		boolean isShowShortLine = mTypedArray.getBoolean(R.styleable.LineTextlayout_isShowShortLine, false);
		boolean isShowRightToIcon = mTypedArray.getBoolean(R.styleable.LineTextlayout_isShowRightToIcon, false);//右箭头
		boolean isShowChoose = mTypedArray.getBoolean(R.styleable.LineTextlayout_isShowChoose, false);//选择框
		int iconImgSize = mTypedArray.getDimensionPixelSize(R.styleable.LineTextlayout_imgSize, 0);
		int labelSrcId = mTypedArray.getResourceId(R.styleable.LineTextlayout_endLabelSrc, 0);
		String labelText = mTypedArray.getString(R.styleable.LineTextlayout_endLabelText);
		int tcolor = mTypedArray.getColor(R.styleable.LineTextlayout_endLabelTextColor, ContextCompat.getColor(context, R.color.text_hint));
		boolean isBold = mTypedArray.getBoolean(R.styleable.LineTextlayout_isBold, false);
		// msize is read as a plain integer and later applied in sp units, so the default 16 gives
		// 16sp text.
		int size = mTypedArray.getInteger(R.styleable.LineTextlayout_msize, 16);
		//end label margin end
		int endLabelMarginEnd = mTypedArray.getInteger(R.styleable.LineTextlayout_endLabelMarginEnd, 10);
		// Both margins are plain integers in dp that are converted to pixels through
		// CommonUtil.dp2px further down; the defaults are 10 and 13.
		int iconMarginEnd = mTypedArray.getInteger(R.styleable.LineTextlayout_l_iconMarginEnd,13);

		// Every attribute has already been copied into a local, because the TypedArray must not be
		// read after it is recycled.
		mTypedArray.recycle();

		endLabelImage = this.findViewById(R.id.img_end_label);
		endLabel = this.findViewById(R.id.tv_end_text);
		editText = this.findViewById(R.id.l_tv_LineTextlayout);
		editText.setHint(hinttext);
		editText.setText(text);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		if (isBold) {
			editText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		}
		editText.setHintTextColor(inhintcolor);
		editText.setTextColor(intextcolor);
		icon = this.findViewById(R.id.l_icon_LineTextlayout);
		rightIcon = this.findViewById(R.id.img_Crz_LineTextlayout);
		arrowIcon = this.findViewById(R.id.img_right_to_LineTextlayout);
		if (isShowRightToIcon){
			arrowIcon.setVisibility(VISIBLE);
			arrowIcon.setImageResource(arrowicon);
		}else{
			arrowIcon.setVisibility(GONE);
		}

		//结束标签
		if (labelSrcId != 0) {
			endLabelImage.setImageResource(labelSrcId);
			endLabelImage.setVisibility(VISIBLE);
		} else {
			endLabelImage.setVisibility(GONE);
		}

		if (TextUtils.isEmpty(labelText)) {
			endLabel.setVisibility(GONE);
		} else {
            endLabel.setVisibility(VISIBLE);
			endLabel.setText(labelText);
		}

		endLabel.setTextColor(tcolor);
		// The cast requires the inflated layout to place the end label inside a RelativeLayout;
		// any other parent type makes it throw ClassCastException.
		RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) endLabel.getLayoutParams();
		params.rightMargin= CommonUtil.dp2px(context, endLabelMarginEnd);
		endLabel.setLayoutParams(params);


		if (ticon != 0) {
			icon.setImageResource(ticon);
			icon.setVisibility(VISIBLE);
			// The new size is written into the params object only; it takes effect through the
			// setLayoutParams call made below for the margin.
			if (iconImgSize > 0) {
				RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
				iconParams.height = iconImgSize;
				iconParams.width = iconImgSize;
				CommonUtil.log("imgSize:"+iconImgSize);
			}
		}else{
			icon.setVisibility(GONE);
        }

		// getLayoutParams returns the same object edited above, so this one setLayoutParams
		// applies both the optional size and the right margin, and the margin is set even when the
		// icon is hidden.
		RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
		iconParams.rightMargin= CommonUtil.dp2px(context, iconMarginEnd);
		icon.setLayoutParams(iconParams);

		if (ricon != 0) {
			rightIcon.setImageResource(ricon);
			rightIcon.setVisibility(VISIBLE);
		}else{
			rightIcon.setVisibility(GONE);
		}
		shortLine=this.findViewById(R.id.short_line);

		if (isShowShortLine){
			shortLine.setVisibility(VISIBLE);
		}else {
			shortLine.setVisibility(GONE);
		}

		tipsView = findViewById(R.id.tips_LineTextLayout);
		// Must come after the tipsView lookup because setTipsVisible calls into tipsView; the tips
		// start hidden.
		setTipsVisible(false);

		chooseLayout = findViewById(R.id.img_entrust);
		if (isShowChoose) {
			chooseLayout.setVisibility(VISIBLE);
		} else {
			chooseLayout.setVisibility(GONE);
		}
	}

	/**
	 * 设置tips状态
	 * @param visible 是否显示
	 */
	public void setTipsVisible(boolean visible) {
		if (visible) {
			tipsView.showDot();
		} else {
			tipsView.hideAll();
		}
	}

	public void setArrowIconVisible(boolean b) {
		if (b) {
			arrowIcon.setVisibility(VISIBLE);
		} else {
			arrowIcon.setVisibility(GONE);
		}
	}

	public LineTextlayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public LineTextlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void setBackground(int id) {
		setBackgroundResource(id);
	}
	public void setEditText(String str) {
		editText.setText(str);
	}

	public void setEditTextColor(int color){
		editText.setTextColor(color);
	}

	public void setEndLabelColor(@ColorInt int color) {
		endLabel.setTextColor(color);
	}

	public void setEndLabelText(String text) {
		endLabel.setText(text);
	}

	/**
	 * An id of 0 hides the icon instead of loading a resource, the same rule init uses for a
	 * missing ticon.
	 */
	public void setIcon(int id) {
		if (id == 0) {
			icon.setVisibility(GONE);
        } else {
			icon.setImageResource(id);
			icon.setVisibility(VISIBLE);
        }
	}

	/**
	 * Unlike setIcon, this makes the right icon visible for any id, including 0.
	 */
	public void setRIcon(int id) {
		rightIcon.setVisibility(VISIBLE);
		rightIcon.setImageResource(id);
	}

	public void setShortLine(boolean bool) {
		if (bool) {
			shortLine.setVisibility(VISIBLE);
		} else {
			shortLine.setVisibility(GONE);
		}
	}
	public void sethint(String hinttext) {
		editText.setHint(hinttext);
	}
}
