package com.ralvonia.utillibrary;

/**
 * 后台任务：在线程池中运行，可在开始前或运行中被取消（子类检查 cancelled）。
 */
public abstract class BackgroundTask implements Runnable {
	/** Set by cancel(); the work method checks it where it can stop. */
	public volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	/** 后台执行的工作 */
	public abstract void doInBackground() throws InterruptedException;

	@Override
	public void run() {
		try {
			if (!cancelled)
				doInBackground();
		} catch (InterruptedException e) {
			cancelled = true;
		} finally {
			TaskManager.unregisterListener(this);
		}
	}
}
