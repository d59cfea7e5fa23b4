/*
 * executeWithLifecycle moves to the main thread through the poster for onStart, runs onFinish
 * through TaskExecutor under the given context, and posts onError and onStop back through the same
 * poster.
 */
package com.altato;

import android.content.Context;
import android.os.Looper;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.MainThreadPoster;

/**
 * 按 LifecycleCallback 执行一次请求：onStart 在主线程（界面准备），onFinish 在后台线程（请求本身），
 * onFinish 抛出异常时在主线程回调 onError，最后在主线程回调 onStop。
 */
public class TaskRunner {
	public static void executeWithLifecycle(final Context context, final LifecycleCallback callback,
			final MainThreadPoster poster) {
		// Called off the main thread, the whole method is posted to run again on the main thread
		// and this call returns at once.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			try {
				callback.onStart();
			} catch (Exception e) {
				// A failing onStart skips onFinish and onStop, so only onError runs.
				postError(callback, poster, e);
				return;
			}
		} else {
			poster.postTask(new Runnable() {
				@Override
				public void run() {
					executeWithLifecycle(context, callback, poster);
				}
			});
			return;
		}
		TaskExecutor.submit(context, new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					callback.onFinish();
				} catch (InterruptedException e) {
					// Interruption is rethrown without onError, though the finally block still
					// posts onStop.
					throw e;
				} catch (Exception e) {
					postError(callback, poster, e);
				} finally {
					// Posted after any onError from the catch above, so onStop is queued last.
					poster.postTask(new Runnable() {
						@Override
						public void run() {
							try {
								callback.onStop();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		});
	}

	private static void postError(final LifecycleCallback callback, MainThreadPoster poster, final Exception error) {
		error.printStackTrace();
		poster.postTask(new Runnable() {
			@Override
			public void run() {
				try {
					// The message may be null; exceptions thrown by onError, like those from
					// onStop, are printed and dropped.
					callback.onError(error.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
