/*
 * Sets the status bar colour, icon shade and transparency on an Activity's window. It is a single
 * instance with a private constructor, used as StatusBarUtil.INSTANCE. The colour and transparent
 * modes turn on FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so that setStatusBarColor takes effect. Icon
 * shade and layout-under-bar are bits OR-ed into the decor view's system UI flags, so the calls
 * can be combined.
 */
package com.ralvonia.utillibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅（用法同 Kotlin object：StatusBarUtil.INSTANCE.setColor(...)）。
 */
public class StatusBarUtil {
	public static final StatusBarUtil INSTANCE = new StatusBarUtil();

	private StatusBarUtil() {
	}

	/** 状态栏颜色；statusBarAlpha 为叠加的黑色透明度 0-255 */
	public void setColor(Activity activity, int color, int statusBarAlpha) {
		Window window = activity.getWindow();
		// The bar colour is only drawn by the window when the translucent flag is cleared and the
		// draws-backgrounds flag is set.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(mixAlpha(color, statusBarAlpha));
	}

	private static int mixAlpha(int color, int alpha) {
		// With 0 the colour is returned as given, including its own alpha. Otherwise the result is
		// always opaque.
		if (alpha == 0)
			return color;
		// Each channel is scaled by 1 - alpha/255. For example, colour (51, 153, 255) with alpha
		// 51 gives a = 0.8, which yields (40, 122, 204). An alpha of 255 gives black.
		float a = 1 - alpha / 255f;
		return Color.argb(0xff, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
	}

	/** 浅色状态栏：深色图标 */
	public void setLightMode(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		// OR keeps the other system UI flags; only the light-status-bar bit is added.
		decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	/** 深色状态栏：浅色图标 */
	public void setDarkMode(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		// Clears just the light-status-bar bit, leaving the fullscreen and stable bits from
		// setTransparent in place.
		decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	/** 全透明状态栏，内容延伸到状态栏下 */
	public void setTransparent(Activity activity) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		View decor = window.getDecorView();
		// LAYOUT_FULLSCREEN lets content draw under the bar, and LAYOUT_STABLE keeps the layout
		// insets fixed while bars change.
		decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	/** 图片顶到状态栏下；needOffsetView 下移一个状态栏高度（可为 null） */
	public void setTransparentForImageView(Activity activity, View needOffsetView) {
		setTransparent(activity);
		if (needOffsetView != null) {
			// The status bar height is added to the existing top padding, so calling this twice on
			// the same view shifts it down twice.
			needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
					needOffsetView.getPaddingTop() + getStatusBarHeight(activity), needOffsetView.getPaddingRight(),
					needOffsetView.getPaddingBottom());
		}
	}

	public static int getStatusBarHeight(Context context) {
		// The height is looked up by resource name in the platform package; when that name isn't
		// found, the height is 0.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
