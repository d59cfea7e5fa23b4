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

	/** 转为整数（如视图 tag），不能转换时为 0 */
	public static int toInt(Object value) {
		if (value instanceof Number)
			return ((Number) value).intValue();
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static void log(String msg) {
		if (LogUtil.logEnabled)
			Log.d("CommonUtil", msg);
	}
}
