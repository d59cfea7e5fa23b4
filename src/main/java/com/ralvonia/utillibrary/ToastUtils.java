/*
 * Shows long or short toasts through one shared lastToast, cancelling the previous toast before
 * each new one so only the latest stays on screen; the Async variants hand the same work to a
 * MainThreadPoster.
 */
package com.ralvonia.utillibrary;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static Toast lastToast;

	public static void showLongToast(final Context context, final String message) {
		showLongToastNow(context, message);
	}

	public static void showLongToastAsync(final Context context, final String message, MainThreadPoster poster) {
		// The context and message are captured and used later, when the poster runs the Runnable,
		// not at call time.
		poster.post(new Runnable() {
			@Override
			public void run() {
				showLongToastNow(context, message);
			}
		});
	}

	public static void showLongToastNow(Context context, String message){
		// A null context returns silently and leaves any toast already showing untouched.
		if (context == null)
			return;

		if (lastToast != null)
			lastToast.cancel();

		lastToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
		lastToast.show();
	}

	public static void showShortToast(final Context context, final String message) {
		showShortToastNow(context, message);
	}

	public static void showShortToastAsync(final Context context, final String message, MainThreadPoster poster) {
		poster.post(new Runnable() {
			@Override
			public void run() {
				showShortToastNow(context, message);
			}
		});
	}

	public static void showShortToastNow(Context context, String message) {
		if (context == null)
			return;

		if (lastToast != null)
			lastToast.cancel();

		lastToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		lastToast.show();
	}
}
