package com.ralvonia.utillibrary;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 尺寸换算等小工具。
 */
public class CommonUtil {
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/** 屏幕宽高（px） */
	public static Point getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	public static void log(String msg) {
		if (LogUtil.logEnabled)
			Log.d("CommonUtil", msg);
	}
}
