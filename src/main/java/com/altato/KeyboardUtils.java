/*
 * Static helpers around InputMethodManager that show or hide the soft keyboard, for a given
 * EditText or for the focused view of an Activity; each call does nothing if the service is
 * missing.
 */
package com.altato;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示/隐藏。
 */
public class KeyboardUtils {
	public static void showSoftInput(EditText editText, Context context) {
		// Focus comes first so the keyboard has a view to attach to.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideSoftInput(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** 隐藏页面当前焦点处的软键盘 */
	public static void hideSoftInput(Context context) {
		// Any context other than an Activity, or an Activity with no focused view, leaves the
		// keyboard as it is.
		if (!(context instanceof Activity))
			return;
		View focus = ((Activity) context).getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && imm != null)
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}
