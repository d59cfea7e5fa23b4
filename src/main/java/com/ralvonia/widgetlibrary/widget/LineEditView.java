/*
 * A single-line input row built in code from three children: a weighted EditText, a "×" clear
 * button and a right text button. The constructor reads the hint, input type and right text from
 * the layout. The two optional buttons start GONE and show once text or a listener is given.
 * Clicks are forwarded to nullable listener fields, so a click with no listener set does nothing
 * beyond clearing.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;

/**
 * 单行输入框：输入区、清除按钮、右侧文字按钮（如“获取验证码”“忘记密码”）。
 * Built in code, no layout file; the layout gives the hint, the input type and the right text.
 */
public class LineEditView extends LinearLayout {
	/**
	 * Called when the right text is tapped, if a listener is set.
	 */
	public interface OnRightClickListener {
		void onRightClick();
	}

	/** 点了清除按钮、输入已清空后回调 */
	public interface OnHDClickListener {
		void onHDClick();
	}

	/**
	 * The actual input. The other methods here read or change it.
	 */
	private EditText editText;
	private TextView hdText;
	private TextView rightText;
	private OnRightClickListener rightClickListener;
	private OnHDClickListener hdClickListener;

	public LineEditView(Context context) {
		this(context, null);
	}

	public LineEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// 10dp is converted to pixels for the current screen density and used as the padding of
		// both buttons.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		editText = new EditText(context);
		editText.setSingleLine(true);
		editText.setBackgroundColor(Color.TRANSPARENT);
		// Width 0 with weight 1 gives the input all space the two buttons leave.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		hdText = new TextView(context);
		hdText.setText("×");
		hdText.setPadding(pad, pad, pad, pad);
		// The clear button stays hidden until setOnHDClickListener is called.
		hdText.setVisibility(GONE);
		hdText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is cleared before the callback, so the listener already sees an empty
				// field.
				editText.setText("");
				if (hdClickListener != null)
					hdClickListener.onHDClick();
			}
		});
		addView(hdText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		rightText = new TextView(context);
		rightText.setPadding(pad, pad, pad, pad);
		// The right text button shows only once setRightText gets non-empty text or a listener is
		// set.
		rightText.setVisibility(GONE);
		rightText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightClickListener != null)
					rightClickListener.onRightClick();
			}
		});
		addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The hint and right text read as null when absent, which leaves the hint empty and the
		// right text hidden.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineEditView);
		editText.setHint(a.getString(R.styleable.LineEditView_android_hint));
		// The input type is applied only when the layout gives one, so the EditText keeps its own
		// default otherwise.
		if (a.hasValue(R.styleable.LineEditView_android_inputType))
			setInputType(a.getInt(R.styleable.LineEditView_android_inputType, InputType.TYPE_CLASS_TEXT));
		setRightText(a.getString(R.styleable.LineEditView_lev_rightText));
		// The TypedArray must be recycled after its values are read.
		a.recycle();
	}

	public String getInputText() {
		// Surrounding whitespace is removed, so input of only spaces reads as "".
		return editText.getText().toString().trim();
	}

	public EditText getInputView() {
		return editText;
	}

	public void setText(String text) {
		editText.setText(text);
		// The cursor moves to the end of the new text. For null input this step is skipped.
		if (text != null)
			editText.setSelection(editText.getText().length());
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setInputType(int type) {
		editText.setInputType(type);
	}

	/** digits 非空时只允许这些字符；maxLength > 0 时限制长度 */
	public void setDigits(String digits, int maxLength) {
		// An empty or null digits string leaves the current key listener alone. maxLength 0 or
		// below leaves the filters alone.
		if (digits != null && digits.length() > 0)
			editText.setKeyListener(DigitsKeyListener.getInstance(digits));
		if (maxLength > 0)
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	/** 只允许输入 digits 中的字符 */
	public void setDigits2(String digits) {
		// Unlike setDigits, there is no empty check here, and the length filter is not touched.
		editText.setKeyListener(DigitsKeyListener.getInstance(digits));
	}

	public void setTextColor(int color) {
		editText.setTextColor(color);
	}

	public void setRightText(String text) {
		rightText.setText(text);
		// Empty or null text hides the button, so it takes no room in the row.
		rightText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	public void setOnRightClickListener(OnRightClickListener listener) {
		this.rightClickListener = listener;
		// Setting a listener shows the button even when its text is empty.
		rightText.setVisibility(VISIBLE);
	}

	/** 显示清除按钮 */
	public void setOnHDClickListener(OnHDClickListener listener) {
		this.hdClickListener = listener;
		// The clear button is shown whenever a listener is set, even a null one, and stays shown.
		hdText.setVisibility(VISIBLE);
	}
}
