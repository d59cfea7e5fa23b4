package com.altato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvonia.utillibrary.MainThreadPoster;

/**
 * 全局唯一的加载对话框，以及操作结果提示框（显示一会儿后自动关闭，再回调）。对话框都在主线程显示和关闭。
 */
public class DialogUtil {
	/** 结果提示默认显示时长 */
	private static final long RESULT_SHOW_MILLIS = 1500;
	private static Dialog loadingDialog;

	private static int dp(Context context, int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
	}

	private static Dialog buildDialog(Context context, boolean cancelable, String msg, boolean withProgress) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int pad = dp(context, 20);
		layout.setPadding(pad, pad, pad, pad);
		layout.setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
		if (withProgress)
			layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		text.setText(msg);
		layout.addView(text);
		dialog.setContentView(layout);
		if (dialog.getWindow() != null)
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	private static boolean canShow(Context context) {
		return !(context instanceof Activity) || !((Activity) context).isFinishing();
	}

	/** 显示加载框，已有的先关闭；在后台线程调用时转到主线程 */
	public static void showLoadingDialog(final Context context, final boolean cancelable, final String msg) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					showLoadingDialog(context, cancelable, msg);
				}
			});
			return;
		}
		dismissNow();
		if (context == null || !canShow(context))
			return;
		loadingDialog = buildDialog(context, cancelable, msg, true);
		loadingDialog.show();
	}

	/** 在后台线程经 poster 显示加载框 */
	public static void showWaitingDialog(final Context context, final String msg, MainThreadPoster poster) {
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				showLoadingDialog(context, false, msg);
			}
		});
	}

	/** 关闭加载框，可在任意线程调用 */
	public static void dismissLoadingDialog(MainThreadPoster poster) {
		if (poster == null) {
			dismissNow();
			return;
		}
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				dismissNow();
			}
		});
	}

	private static void dismissNow() {
		if (loadingDialog != null) {
			try {
				if (loadingDialog.isShowing())
					loadingDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			loadingDialog = null;
		}
	}

	public static void showResultDialog(Context context, boolean success, String msg, MainThreadPoster poster) {
		showResultDialog(context, success, msg, poster, null, RESULT_SHOW_MILLIS);
	}

	public static void showResultDialog(Context context, boolean success, String msg, MainThreadPoster poster,
			Callback callback) {
		showResultDialog(context, success, msg, poster, callback, RESULT_SHOW_MILLIS);
	}

	/**
	 * 关闭加载框，显示结果提示（success 为成功样式），millis 后关闭并回调 callback（可为 null）。
	 */
	public static void showResultDialog(final Context context, final boolean success, final String msg,
			final MainThreadPoster poster, final Callback callback, final long millis) {
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				dismissNow();
				if (!canShow(context))
					return;
				final Dialog dialog = buildDialog(context, true, (success ? "✓ " : "") + msg, false);
				dialog.show();
				poster.postTaskDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (dialog.isShowing())
								dialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (callback != null)
							callback.callback(null);
					}
				}, millis);
			}
		});
	}
}
