/*
 * A reusable labelled input row: it inflates line_textview, reads its styled attributes by index
 * and applies them to an inner EditText, a left icon, an optional right icon and top and bottom
 * divider lines. Input limits are built by appending InputFilters to the EditText: a character
 * whitelist, a maximum length and, for decimal number input, a regex filter that caps the digits
 * before and after the point. One TextWatcher reports every edit to TextChangeListener and fires
 * LineClickListener only on the first edit. The right icon forwards taps to a SimpleCallback only
 * after setRIcon enables it.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.SimpleCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按钮线样式，通用组件，可配置输入类型
 * 
 */
@SuppressLint("Recycle")
public class LineTextView extends RelativeLayout implements
		View.OnClickListener {
	/**
	 * Kept for resource and dp lookups in later setters such as setIsEnable, setTxtPaddingRight
	 * and the focus colour change.
	 */
	private Context context;

	private EditText editText;
	private View topDivider;
	private View bottomDivider;
	private ImageView icon;
	private ImageView rightIcon;
	private SimpleCallback returnListener;
	/**
	 * Stays true until the first onTextChanged call, so lineClickListener runs at most once per
	 * view instance.
	 */
	private boolean firstTextChange = true;//第一次change事件

	public String getText() {
		return editText.getText().toString().trim();
	}

	public LineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	/**
	 * Gets the full, untrimmed text after every edit, from afterTextChanged.
	 */
	TextChangeListener changeListener;
	//第一次text change事件的监听
	LineClickListener lineClickListener;

	/**
	 * Sets the most digits allowed after the decimal point in digitsFilter's regex. It is read
	 * from attribute index 0 and defaults to 1.
	 */
	private int decimalPlaces;//小数位

	/**
	 * Checks the whole text the edit would produce, not just the typed characters. It splices
	 * source into dest over dstart..dend and accepts the edit only if the result matches the
	 * number pattern.
	 */
	InputFilter digitsFilter = new InputFilter() {
		//定义数字和小数过滤器filter
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			String sourceText = source.toString();
			String destText = dest.toString();
			//验证删除等按键
			if ("".equals(sourceText) || end == 0) {
				// A deletion has an empty source, so the candidate is the old text with the
				// replaced range cut out.
				destText = destText.substring(0, dstart) + destText.substring(dend, destText.length());
			} else {
				destText = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
			}
			//验证输入
			//如果输入的不是数字即小数点，返回""
			String regex = "^\\d{0,9}(?:\\.\\d{0," + decimalPlaces + "})?$";
			//对录入的字符进行正则表达式的匹配验证
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(destText);
			//true为合格及放行
			boolean flag = matcher.find();
			//true为合格及放行
			return flag ? null : "";
		}
	};

	public void initView(final Context context, AttributeSet attrs) {
		// In the layout preview this returns before inflating, so editText and the other child
		// fields stay null.
		if (isInEditMode()) { //解决render看不到的问题
			return;
		}
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.line_textview, this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LineTextView);
		int iconId = typedArray.getResourceId(6,
				0);
		int rightIconId = typedArray.getResourceId(12, 0);

		String editHint = typedArray
				.getString(5);
		String text = typedArray.getString(13);

		int editHintColor = typedArray.getColor(14, ContextCompat.getColor(this.context, R.color.text_hint));
		int hintColor = typedArray.getColor(4, ContextCompat.getColor(this.context, R.color.text_hint));

		int editBg = typedArray.getResourceId(3, 0);
		setBackgroundResource(editBg);

		// Reads the integer stored at attribute index 0 as the decimal place count, with 1 as the
		// default.
		decimalPlaces = typedArray.getColor(0, 1);

		// -1 means no length limit. setDigits adds a LengthFilter only for values above 0.
		int maxLength = typedArray.getInteger(1, -1);

		//数值限制，如：1234567890.
		String digits = typedArray.getString(11);

		boolean isEditable = typedArray.getBoolean(10, false);

		boolean topLine = typedArray.getBoolean(8, true);

		boolean bottomLine = typedArray.getBoolean(9, false);

		boolean isCjl = typedArray.getBoolean(7, false);

		editText = findViewById(R.id.l_edit);

		// Appends the whitelist and length filters first. The decimal filter added further down is
		// appended after them, so all of them apply.
		setDigits(digits, maxLength);
		editText.setEnabled(isEditable);
		editText.setFocusableInTouchMode(isEditable);
		editText.setFocusable(isEditable);
		editText.setHint(editHint);
		// This runs before addTextChangedListener, so the initial text neither triggers the
		// listeners nor clears firstTextChange.
		editText.setText(text);
		editText.setHintTextColor(hintColor);
		// The typed-text colour comes from attribute 14, which defaults to the text_hint colour.
		editText.setTextColor(editHintColor);

		icon = findViewById(R.id.l_icon);
		if (0 == iconId) {
			// With no icon, isCjl keeps the icon's space (INVISIBLE) so the text lines up with
			// rows that have icons; otherwise the space is removed.
			if (isCjl) {
				icon.setVisibility(View.INVISIBLE);
			} else {
				icon.setVisibility(View.GONE);
			}
		} else {
			icon.setImageResource(iconId);
			icon.setVisibility(View.VISIBLE);
		}

		topDivider = findViewById(R.id.l_view);
		bottomDivider = findViewById(R.id.l_view2);

		rightIcon = findViewById(R.id.img_Crz);
		if (rightIconId != 0) {
			rightIcon.setImageResource(rightIconId);
			rightIcon.setVisibility(View.VISIBLE);
			// Reserves 70dp on the right so typed text does not run under the right icon.
			editText.setPadding(0, 0, AppUtils.dpToPx(this.context, 70), 0);
		} else {
			rightIcon.setVisibility(View.GONE);
		}

		int inputType = typedArray.getInteger(2, -1);
		setInputType(inputType);

		//加上 digits filter过滤
		if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
			setDigits(digitsFilter);
		}

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence query, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence query, int start, int before, int count) {
				if (firstTextChange) {
					firstTextChange = false;
					if (null != lineClickListener) {
						lineClickListener.onLineClick();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (null != changeListener) {
					changeListener.onTextChange(s.toString());
				}
			}
		});

		// Only editable rows get the focus listener, which turns both dividers blue while focused
		// and gray otherwise.
		if (isEditable) {
			editText
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {

						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_line_divider));
								bottomDivider
										.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_line_divider));
							} else {
								topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_line_divider));
								bottomDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_line_divider));
							}
						}
					});
		}
		if (topLine) {
			topDivider.setVisibility(View.VISIBLE);
		} else {
			topDivider.setVisibility(View.GONE);
		}
		if (bottomLine) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// This is reached only when setRIcon(…, true) has made this view the right icon's click
		// listener.
		if (null != returnListener) {
			returnListener.callback();
		}
	}

	public void setBackground(int bgId) {
		setBackgroundResource(bgId);
	}

	/**
	 * Does nothing when there is neither a whitelist nor a positive length. Each call appends new
	 * filters rather than replacing old ones, so calling it twice stacks duplicate filters.
	 */
	public void setDigits(String digits, int maxLength) {
		if (StringUtil.isEmpty(digits) && maxLength < 1) {
			return;
		}
		if (StringUtil.isNotEmpty(digits)) {
			setDigits(new UsernameFilter(digits));
		}
		if (maxLength > 0) {
			setDigits(new android.text.InputFilter.LengthFilter(maxLength));
		}
	}

	public void setDigits2(String digits2) {
		// Restricts input through a key listener that accepts only the given characters. This
		// works separately from the filter-based setDigits methods.
		editText.setKeyListener(DigitsKeyListener.getInstance(digits2));
	}

	public void setEditText(String content) {
		editText.setText(content);
		// The cursor moves to the end only for non-empty content.
		if (StringUtil.isNotEmpty(content)) {
			editText.setSelection(editText.getText().length());
		}
	}

	public void setEditTextColor(int editTextColor) {
		editText.setTextColor(editTextColor);
	}

	/**
	 * Makes the field focusable and focuses it but does not call setEnabled. The cursor goes to
	 * the length of the trimmed text.
	 */
	public void setFocusr() {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		editText.findFocus();
		// 当前焦点，光标放在最后
		editText.setSelection(editText.getText().toString().trim().length());
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setIcon(int iconId) {
		icon.setImageResource(iconId);
	}

	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public void setIsEnable(boolean flag) {
		editText.setEnabled(flag);
		editText.setFocusableInTouchMode(flag);
		editText.setFocusable(flag);
		// The text colour is reset to text_content whether the field is being enabled or disabled.
		editText.setTextColor(ContextCompat.getColor(context, R.color.text_content));
	}

	public void setOnChangeListener(TextChangeListener listener) {
		changeListener = listener;
	}

	public void setOnLineClickListener(LineClickListener listener) {
		lineClickListener = listener;
	}

	/**
	 * Always shows the icon. flag decides whether a tap on it reaches returnListener through
	 * onClick.
	 */
	public void setRIcon(int iconId, boolean flag) {
		rightIcon.setVisibility(VISIBLE);
		rightIcon.setImageResource(iconId);
		if (flag) {
			rightIcon.setOnClickListener(this);
		} else {
			rightIcon.setOnClickListener(null);
		}
	}

	public void setReturnMet(SimpleCallback callback) {
		returnListener = callback;
	}

	public void setSingleLine(boolean isSingleLie) {
		editText.setSingleLine(isSingleLie);
	}

	public void setTxtPaddingRight(int paddingRightDp) {
		if (editText == null) {
			return;
		}
		// Sets left, top and bottom padding to 0 as well. The null check covers the preview case
		// where initView returned early.
		editText.setPadding(0, 0, AppUtils.dpToPx(context, paddingRightDp), 0);
	}

	/**
	 * 兼容添加程序员自己的InputFilter，可添加多个InputFilter，如：数字、长度等限制
	 *
	 * @param filters 要追加的InputFilter
	 */
	public void setDigits(InputFilter filters) {
		if (filters == null) {
			return;
		}
		// Copies the current filters in order and puts the new one last. A decimal field with a
		// whitelist and a length ends up with UsernameFilter, LengthFilter and then digitsFilter.
		InputFilter[] oldFilters = editText.getFilters();
		InputFilter[] newFilters = null;
		if (oldFilters == null) {
			oldFilters = new InputFilter[]{filters};
		} else {
			newFilters = new InputFilter[oldFilters.length + 1];
			for (int i = 0; i < oldFilters.length; i++) {
				newFilters[i] = oldFilters[i];
			}
			newFilters[oldFilters.length] = filters;
		}
		editText.setFilters(newFilters == null ? oldFilters : newFilters);
	}

	/**
	 * LoginFilter drops each typed or pasted character for which isAllowed returns false. With
	 * "0123456789." allowed, pasting "12a3" inserts "123".
	 */
	public class UsernameFilter extends LoginFilter
			.UsernameFilterGeneric {
		private String allowedChars;

		UsernameFilter(String allow) {
			allowedChars = allow;
		}

		@Override
		public boolean isAllowed(char c) {
			return allowedChars.indexOf(c) != -1;
		}
	}

	public interface TextChangeListener {
		public void onTextChange(String text);
	}

	public interface LineClickListener {
		public void onLineClick();
	}
}
