/*
 * A title bar built in code on a RelativeLayout. It has a back icon at the left, an optional close
 * icon beside it, a centred title, and a right slot shared by a text and an icon. The back icon
 * and both right views share one click handler: the back icon calls onStop, and the right views
 * call onStart only while rightClickable is true. The close icon has its own Callback. The
 * setTopStyle overloads fill in title, right text and icons in different combinations, and
 * setLightStyle and setTheme recolour the texts.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altato.ActionCallback;
import com.altato.Callback;

/**
 * 通用标题栏：左侧返回、居中标题、右侧文字或图标。左侧点击回调 onStop，右侧点击回调 onStart。
 * Built in code, no layout file.
 */
public class LineTop extends RelativeLayout implements View.OnClickListener {
	private ImageView leftImage;
	private ImageView leftImage2;
	/**
	 * Called with null when the close icon is tapped; may be null.
	 */
	private Callback leftImage2Callback;
	private TextView titleText;
	private TextView rightText;
	private ImageView rightImage;
	/**
	 * Receives the back and right clicks; nothing happens while it is null.
	 */
	private ActionCallback clickListener;
	/**
	 * Gates only the right text and icon clicks, never the back icon.
	 */
	private boolean rightClickable = true;

	public LineTop(Context context) {
		this(context, null);
	}

	public LineTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private int dp(int v) {
		// The cast drops the fraction, so 12dp at density 1.5 gives 18px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		// 48dp is the minimum; the back and right icons are also 48dp squares, with 12dp padding
		// around a 24dp image.
		setMinimumHeight(dp(48));
		leftImage = new ImageView(context);
		leftImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
		leftImage.setPadding(dp(12), dp(12), dp(12), dp(12));
		LayoutParams lp = new LayoutParams(dp(48), dp(48));
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(CENTER_VERTICAL);
		addView(leftImage, lp);

		leftImage2 = new ImageView(context);
		leftImage2.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
		leftImage2.setPadding(dp(12), dp(12), dp(12), dp(12));
		leftImage2.setVisibility(GONE);
		lp = new LayoutParams(dp(48), dp(48));
		// The close icon sits 40dp from the left edge, next to the back icon, and starts GONE.
		lp.leftMargin = dp(40);
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(CENTER_VERTICAL);
		addView(leftImage2, lp);
		// This listener is separate from onClick, so the close icon never reaches clickListener
		// and ignores rightClickable.
		leftImage2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftImage2Callback != null)
					leftImage2Callback.callback(null);
			}
		});

		titleText = new TextView(context);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleText.setTextColor(Color.BLACK);
		titleText.setSingleLine(true);
		titleText.setGravity(Gravity.CENTER);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The title is centred on the whole bar, not on the space between the side buttons, so it
		// stays centred whatever icons show.
		lp.addRule(CENTER_IN_PARENT);
		addView(titleText, lp);

		rightText = new TextView(context);
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		rightText.setTextColor(Color.BLACK);
		rightText.setGravity(Gravity.CENTER);
		rightText.setPadding(dp(12), 0, dp(12), 0);
		rightText.setVisibility(GONE);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
		// Both the right text and the right icon align to the right edge and overlap;
		// setTopRightStyle hides the text when an icon is shown.
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(CENTER_VERTICAL);
		addView(rightText, lp);

		rightImage = new ImageView(context);
		rightImage.setPadding(dp(12), dp(12), dp(12), dp(12));
		rightImage.setVisibility(GONE);
		lp = new LayoutParams(dp(48), dp(48));
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(CENTER_VERTICAL);
		addView(rightImage, lp);

		// The views set here all go to onClick below, which tells them apart by identity.
		leftImage.setOnClickListener(this);
		rightText.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (clickListener == null)
			return;
		// Any view other than the back icon is one of the two right views, so both map to onStart.
		if (v == leftImage) {
			clickListener.onStop();
		} else if (rightClickable) {
			clickListener.onStart();
		}
	}

	public void setLOrRClick(ActionCallback callback) {
		this.clickListener = callback;
	}

	public void setTopStyle(String title) {
		titleText.setText(title);
	}

	/** 标题和右侧文字 */
	public void setTopStyle(String title, String rtxt) {
		titleText.setText(title);
		setRtxt(rtxt);
	}

	public void setTopStyle(String title, String rtxt, int rtxtColor, boolean rightClickable) {
		// The text colour is set after setTopStyle, and rightClickable is set last, so a false
		// here mutes taps on the right text just shown.
		setTopStyle(title, rtxt);
		rightText.setTextColor(rtxtColor);
		this.rightClickable = rightClickable;
	}

	/** 左侧图标（0 = 不显示）、右侧文字、标题 */
	public void setTopStyle(int leftRes, String rtxt, String title) {
		setLeftIcon(leftRes);
		// Setting the title through setTopStyle means an empty rtxt also hides the right text.
		setTopStyle(title, rtxt);
	}

	/** 左侧图标、右侧图标（0 = 不显示）、标题 */
	public void setTopStyle(int leftRes, int rightRes, String title) {
		setLeftIcon(leftRes);
		// A non-zero right icon hides the right text; 0 hides only the icon and leaves the text as
		// it was.
		setTopRightStyle(rightRes);
		titleText.setText(title);
	}

	/** Same as setTopStyle(int,int,String) on a white bar with dark text. */
	public void setLightStyle(int leftRes, int rightRes, String title) {
		// The colours are set before the icons and title are applied.
		setBackgroundColor(Color.WHITE);
		titleText.setTextColor(Color.BLACK);
		rightText.setTextColor(Color.BLACK);
		setTopStyle(leftRes, rightRes, title);
	}

	private void setLeftIcon(int leftRes) {
		if (leftRes == 0) {
			// INVISIBLE, not GONE, so the back icon's 48dp stays reserved while it is hidden.
			leftImage.setVisibility(INVISIBLE);
		} else {
			leftImage.setImageResource(leftRes);
			leftImage.setVisibility(VISIBLE);
		}
	}

	public void setTopRightStyle(int iconResId) {
		if (iconResId == 0) {
			// Only the icon is hidden; a right text hidden earlier by an icon doesn't come back.
			rightImage.setVisibility(GONE);
		} else {
			rightImage.setImageResource(iconResId);
			rightImage.setVisibility(VISIBLE);
			rightText.setVisibility(GONE);
		}
	}

	public void setRtxt(String text) {
		rightText.setText(text);
		// Same rule as elsewhere: empty or null text hides the right text.
		rightText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	public String getRtxt() {
		// This returns the text even while the view is hidden.
		return rightText.getText().toString();
	}

	public void setRtxtColor(int color) {
		rightText.setTextColor(color);
	}

	public void setRtxtVisble() {
		// Shows the right text whatever it holds, even empty.
		rightText.setVisibility(VISIBLE);
	}

	public void setRtxtGone() {
		rightText.setVisibility(GONE);
	}

	/** 右侧可点击 */
	public void setRClick() {
		rightClickable = true;
	}

	/** 右侧不响应点击 */
	public void setRClickNull() {
		rightClickable = false;
	}

	public void showRightButton() {
		// Same effect as setRtxtVisble.
		rightText.setVisibility(VISIBLE);
	}

	public void setRightPadding(Context context, int dpValue) {
		int px = dp(dpValue);
		// dpValue becomes the left and right padding of the text; its top and bottom padding are
		// set to 0.
		rightText.setPadding(px, 0, px, 0);
		// The icon keeps its vertical padding, so only its horizontal padding changes.
		rightImage.setPadding(px, rightImage.getPaddingTop(), px, rightImage.getPaddingBottom());
	}

	/** 恢复默认样式 */
	public void initStyle() {
		// Only the back icon's visibility and right clicks are restored; texts, colours, icons and
		// the background stay as they are.
		leftImage.setVisibility(VISIBLE);
		rightClickable = true;
	}

	public void showLeftButton() {
		leftImage.setVisibility(VISIBLE);
	}

	/** 返回键旁的第二个按钮（关闭），点击回调 callback */
	public void setLeftImg2Visible(boolean visible, Callback callback) {
		// The callback is stored even when hiding, so a later show without a callback would still
		// call the old one.
		leftImage2Callback = callback;
		leftImage2.setVisibility(visible ? VISIBLE : GONE);
	}

	/** 1 = 深色背景上的白色文字和关闭图标，其它 = 黑色（返回键是带字的色块，不染色） */
	public void setTheme(int theme) {
		// Any value other than 1 gives black. The close icon is tinted with a colour filter, but
		// the back icon is left alone.
		int color = theme == 1 ? Color.WHITE : Color.BLACK;
		titleText.setTextColor(color);
		rightText.setTextColor(color);
		leftImage2.setColorFilter(color);
	}
}
