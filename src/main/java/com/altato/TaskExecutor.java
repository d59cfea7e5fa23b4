package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks on one shared pool of 10 threads. Further submissions wait in the pool's
 * queue.
 */
public class TaskExecutor {

    private ExecutorService executor;
    private List<Task> pendingTasks;
	private static TaskExecutor instance;

	/**
	 * The list is created lazily and guarded by the class lock, since submit can run on any
	 * thread.
	 */
	private Task recordTask(Context context, BackgroundTask task) {
		synchronized (TaskExecutor.class) {
			if (pendingTasks == null) {
				pendingTasks = new ArrayList<Task>();
			}
			Task record = new Task(context, task);
			pendingTasks.add(record);
			return record;
		}
	}

	private void removeTask(Task record) {
		synchronized (TaskExecutor.class) {
			pendingTasks.remove(record);
		}
	}

	public static void submit(Context context, BackgroundTask task) {
		TaskExecutor taskExecutor = getInstance();
		Task record = taskExecutor.recordTask(context, task);
		// The task is recorded before execution starts, so its record exists even if it finishes
		// at once; the record is removed once the task has run.
		taskExecutor.executor.execute(() -> {
			try {
				task.run();
			} finally {
				taskExecutor.removeTask(record);
			}
		});
	}
	
	/** 
	 * 线程安全的懒加载单例，线程池大小为10
	 */
	private static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
			instance.executor = Executors.newFixedThreadPool(10);
		}
		
		return instance;
	}
	
}
