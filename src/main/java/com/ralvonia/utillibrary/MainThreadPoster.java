/*
 * A Handler, on the main looper unless another looper is given, whose tasks stop running once
 * release is called. The volatile flag is checked both when a task is posted and again when it
 * runs.
 */
package com.ralvonia.utillibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：页面销毁后（release）不再执行投递的任务。
 */
public class MainThreadPoster extends Handler {
	public volatile boolean isDestroyed;

	public MainThreadPoster() {
		super(Looper.getMainLooper());
	}

	public MainThreadPoster(Looper looper) {
		super(looper);
	}

	/** Runs the task on the main thread unless the page is gone. */
	public void postTask(Runnable task) {
		postTaskDelayed(task, 0);
	}

	public void postTaskDelayed(final Runnable task, long delayMillis) {
		if (isDestroyed || task == null)
			return;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// The second check covers a task that was already queued, or posted from another
				// thread just before release.
				if (!isDestroyed)
					task.run();
			}
		}, delayMillis);
	}

	public void release() {
		isDestroyed = true;
		// A null token removes every pending callback and message of this handler, including ones
		// not posted through postTask.
		removeCallbacksAndMessages(null);
	}
}
