/*
 * Status panel for a list page, built from code as a centred vertical stack of spinner, image,
 * title, subtitle, retry button and action button. setShowLoadding shows the spinner alone;
 * setError and setImgAndError post showError through the given MainThreadPoster, so a background
 * thread can report the outcome, and a null message to setError hides the whole panel. The retry
 * button returns to loading before calling its listener; the action button calls the Callback
 * given with setLoginBtnHideOrShow.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altato.Callback;
import com.altato.LineLoadingClickListener;
import com.ralvonia.utillibrary.MainThreadPoster;

/**
 * 列表页的加载状态：加载中、出错（可重试）、空数据提示。setError 可在后台线程调用，经 poster 回到主线程。
 * Built in code, no layout file.
 */
public class LineLoading extends LinearLayout {
	private ProgressBar progressBar;
	private ImageView errorImage;
	private TextView errorText;
	private TextView subText;
	private Button clickBtn;
	private Button loginBtn;
	private LineLoadingClickListener loadingClickListener;
	private Callback loginCallback;

	public LineLoading(Context context) {
		this(context, null);
	}

	public LineLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Converts dp to pixels for this display and truncates; e.g. 40dp at density 2.0 gives 80px.
	 */
	private int dp(int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(dp(40), dp(40)));
		errorImage = new ImageView(context);
		addView(errorImage, new LayoutParams(dp(100), dp(100)));
		errorText = new TextView(context);
		errorText.setGravity(Gravity.CENTER);
		errorText.setTextColor(Color.GRAY);
		errorText.setPadding(dp(20), dp(10), dp(20), 0);
		addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		subText = new TextView(context);
		subText.setGravity(Gravity.CENTER);
		subText.setTextColor(Color.LTGRAY);
		addView(subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		clickBtn = new Button(context);
		clickBtn.setText("点击重试");
		clickBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set a retry click does nothing, not even show loading.
				if (loadingClickListener != null) {
					// Loading is shown first, so a listener that reports an error straight away
					// replaces it.
					setShowLoadding();
					loadingClickListener.onClick();
				}
			}
		});
		addView(clickBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		loginBtn = new Button(context);
		loginBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loginCallback != null)
					loginCallback.callback(null);
			}
		});
		addView(loginBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// A new panel starts in the loading state.
		setShowLoadding();
	}

	/** 显示加载中 */
	public void setShowLoadding() {
		setVisibility(VISIBLE);
		progressBar.setVisibility(VISIBLE);
		errorImage.setVisibility(GONE);
		errorText.setVisibility(GONE);
		subText.setVisibility(GONE);
		clickBtn.setVisibility(GONE);
		loginBtn.setVisibility(GONE);
	}

	public void setLineLoadingClick(LineLoadingClickListener listener) {
		this.loadingClickListener = listener;
	}

	/** msg 为 null 表示加载完成，隐藏本控件；否则显示提示，无重试按钮 */
	public void setError(MainThreadPoster poster, String msg) {
		setError(poster, msg, false);
	}

	/** msg 为 null 表示加载完成，隐藏本控件；否则显示提示，showRetry 时显示重试按钮 */
	public void setError(MainThreadPoster poster, final String msg, final boolean showRetry) {
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				// Null means loading finished: the whole panel is hidden and its children are left
				// as they were.
				if (msg == null) {
					setVisibility(GONE);
					return;
				}
				showError(msg, null, 0, 0, 0, showRetry);
			}
		});
	}

	/** 白底的空数据提示 */
	public void setErrorWhiteBg(MainThreadPoster poster, String msg) {
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				// Posted ahead of setError's own task, so with a poster that runs tasks in order
				// the background is white before the message shows.
				setBackgroundColor(Color.WHITE);
			}
		});
		setError(poster, msg, false);
	}

	/** 带图片的提示，无副标题 */
	public void setImgAndError(MainThreadPoster poster, String msg, int resId, int width, int height, boolean showRetry) {
		setImgAndError(poster, msg, null, resId, width, height, showRetry);
	}

	/** 带图片的提示：标题、副标题、图片（0 = 无）、图片宽高（dp）、是否显示重试 */
	public void setImgAndError(MainThreadPoster poster, final String msg, final String sub, final int resId,
			final int width, final int height, final boolean showRetry) {
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				showError(msg, sub, resId, width, height, showRetry);
			}
		});
	}

	private void showError(String msg, String sub, int resId, int width, int height, boolean showRetry) {
		setVisibility(VISIBLE);
		progressBar.setVisibility(GONE);
		errorText.setVisibility(VISIBLE);
		errorText.setText(msg);
		// The subtitle row is hidden for null or empty text, so the overload without a sub always
		// hides it.
		subText.setVisibility(sub == null || sub.length() == 0 ? GONE : VISIBLE);
		subText.setText(sub);
		// resId 0 means no image; width and height are dp set on the image's layout params, e.g.
		// 100 by 80 at density 2 gives 200x160px.
		if (resId != 0) {
			ViewGroup.LayoutParams lp = errorImage.getLayoutParams();
			lp.width = dp(width);
			lp.height = dp(height);
			errorImage.setLayoutParams(lp);
			errorImage.setImageResource(resId);
			errorImage.setVisibility(VISIBLE);
		} else {
			errorImage.setVisibility(GONE);
		}
		// The action button is left untouched here; only setLoginBtnHideOrShow shows or hides it.
		clickBtn.setVisibility(showRetry ? VISIBLE : GONE);
	}

	/** 提示下方的操作按钮文字 */
	public void setClicBtnText(String text) {
		// Sets the text of the action button (loginBtn); the retry button keeps its fixed label.
		loginBtn.setText(text);
	}

	public void setLoginBtnHideOrShow(boolean show) {
		setLoginBtnHideOrShow(show, null);
	}

	public void setLoginBtnHideOrShow(boolean show, Callback callback) {
		// The callback is replaced on every call, so the one-argument form clears it and later
		// clicks do nothing.
		this.loginCallback = callback;
		loginBtn.setVisibility(show ? VISIBLE : GONE);
	}

	public void setMainHeight(int height) {
		setMinimumHeight(height);
	}

	/** Hidden, it takes no room, also where a list lays it out as a header. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getVisibility() == GONE) {
			setMeasuredDimension(0, 0);
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setPadingTop(Context context, int dpValue) {
		// Only the top padding is replaced, converted from dp; the other sides keep their current
		// values.
		setPadding(getPaddingLeft(), dp(dpValue), getPaddingRight(), getPaddingBottom());
	}
}
