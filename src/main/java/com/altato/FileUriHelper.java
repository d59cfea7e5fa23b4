/*
 * Static helpers for opening web pages, file Uris, settings and the app market, plus a
 * process-wide registry of result callbacks. A page registers a callback keyed on a target page
 * class. When a page of that class calls invokeActivityInterface with invoke true, every matching
 * callback gets its data. When the owner calls it with invoke false, its own entries are dropped.
 * The list is guarded by its own monitor, and callbacks run after that lock is released.
 */
package com.altato;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 打开站内网页、文件 Uri，以及页面间的结果回调：页面 A 先登记“等 B 的结果”，B 调 invokeActivityInterface 把结果交给 A。
 */
public class FileUriHelper {
	/** A result callback waiting for a page of class target. */
	private static class ResultEntry {
		/**
		 * On teardown the owner is matched by identity, and the entry holds it until removed.
		 */
		final Context owner;
		final Class<?> target;
		final Callback callback;
		final boolean clearAfterHandled;

		ResultEntry(Context owner, Class<?> target, Callback callback, boolean clearAfterHandled) {
			this.owner = owner;
			this.target = target;
			this.callback = callback;
			this.clearAfterHandled = clearAfterHandled;
		}
	}

	/**
	 * Entries leave this list only through invokeActivityInterface: after firing when
	 * clearAfterHandled is set, or when their owner tears down.
	 */
	private static final List<ResultEntry> resultEntries = new ArrayList<>();

	/** 登记：target 页面给出结果时回调 callback；clearAfterHandled 为 true 时只回调一次 */
	public static void registerResultCallback(Context owner, Class<?> target, Callback callback,
			boolean clearAfterHandled) {
		synchronized (resultEntries) {
			resultEntries.add(new ResultEntry(owner, target, callback, clearAfterHandled));
		}
	}

	/**
	 * invoke 为 true：页面 page 给出结果 data，回调等它的登记；为 false（页面销毁）：撤掉 page 自己登记的回调。
	 */
	public static void invokeActivityInterface(Context page, boolean invoke, Object data) {
		if (page == null)
			return;
		List<Callback> toCall = new ArrayList<>();
		synchronized (resultEntries) {
			// The loop walks backwards so that remove(i) does not shift entries still to be
			// visited. Inserting at index 0 puts the callbacks back in registration order.
			for (int i = resultEntries.size() - 1; i >= 0; i--) {
				ResultEntry entry = resultEntries.get(i);
				// This is exact class equality, so a subclass of target does not match.
				if (invoke && entry.target == page.getClass()) {
					toCall.add(0, entry.callback);
					if (entry.clearAfterHandled)
						resultEntries.remove(i);
				} else if (!invoke && entry.owner == page) {
					resultEntries.remove(i);
				}
			}
		}
		// Running outside the lock lets a callback register or invoke again without deadlock.
		// Entries added during this loop wait for the next call.
		for (Callback callback : toCall)
			callback.callback(data);
	}

	/** 打开网页：站内相对路径拼上 H5 地址，完整地址原样打开 */
	public static void openWebPage(Context context, String path) {
		String url = path;
		if (path != null && !path.startsWith("http")) {
			String base = ServerAddress.getServerUrl();
			// Only a slash on both sides is collapsed: "x/" with "/a" gives "x/a", while "x" with
			// "a" gives "xa".
			url = (base.endsWith("/") && path.startsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
		}
		// UWebActivity.start, by class name so this helper does not pull the web page screen into every user
		Intent intent = new Intent().setClassName(context, "com.altato.activity.UWebActivity");
		intent.putExtra("url", url);
		intent.putExtra("source", 0);
		// NEW_TASK lets a non-Activity context, such as the application, start the page.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 分享/拍照用的文件 Uri（FileProvider，authority 为 包名.fileprovider；未配置时用 file://） */
	public static Uri getUriForFile(Context context, File file) {
		try {
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		} catch (IllegalArgumentException e) {
			return Uri.fromFile(file);
		}
	}

	/** 本版本连接的服务器环境 */
	public static ServerEnv getServerEnv() {
		return ServerEnv.RalvoNia;
	}

	/** 开启了顶部沉浸的 Fragment：根视图让出状态栏高度 */
	public static void initTopBar(Context context, View rootView) {
		if (rootView == null)
			return;
		// The status bar height is added to the existing top padding, so a second call on the same
		// view adds it again.
		rootView.setPadding(rootView.getPaddingLeft(),
				rootView.getPaddingTop() + StatusBarUtil.getStatusBarHeight(context), rootView.getPaddingRight(),
				rootView.getPaddingBottom());
	}

	/** 列表滚到固定筛选栏下方时的偏移：筛选栏高 44dp */
	public static int getTopOffset(Context context) {
		return CommonUtil.dp2px(context, 44f);
	}

	/** 姓名颜色：1 男蓝，2 女红，其它灰 */
	public static int getSexColor(int sex) {
		if (sex == 1)
			return Color.parseColor("#3F8CFF");
		if (sex == 2)
			return Color.parseColor("#FF6A8E");
		return Color.parseColor("#333333");
	}

	/** 打开本应用的系统设置页（去开权限） */
	public static void openPermissionSettings(Activity activity) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivity(intent);
	}

	/** 去应用市场评分 */
	public static void openAppScore(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showShortToast(context, "未找到应用市场");
		}
	}
}
