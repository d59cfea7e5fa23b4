/*
 * Drops the image and background drawables of the given views, skips null entries, and then
 * empties the caller's list. A null list is ignored.
 */
package com.ralvonia.utillibrary;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * 页面销毁时释放大图占用的内存。
 */
public class MemoryUtils {
	/** 清掉这些视图上的图片和背景 */
	public static void clearViews(List<View> views) {
		if (views == null)
			return;
		for (View view : views) {
			if (view == null)
				continue;
			if (view instanceof ImageView)
				((ImageView) view).setImageDrawable(null);
			view.setBackground(null);
		}
		views.clear();
	}
}
