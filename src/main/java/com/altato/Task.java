package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.BackgroundTask;

/**
 * A submitted background task and the page (context) it belongs to.
 */
public class Task {
	public Context context;
	public BackgroundTask task;

	public Task(Context context, BackgroundTask task) {
		this.context = context;
		this.task = task;
	}
}
