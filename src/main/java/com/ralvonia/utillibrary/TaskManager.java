/*
 * Keeps a lazily created singleton holding a list of entries, each pairing a Context with a task,
 * and lets callers drop entries by context or by task; removing by context also cancels that
 * entry's task.
 */
package com.ralvonia.utillibrary;

import android.content.Context;

import com.altato.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
	private List<Task> entries;
	private ExecutorService executor;
	private static TaskManager instance;

	private synchronized void removeEntries(Context pContext, BackgroundTask pTask) {
		synchronized (TaskManager.class) {
			if (entries == null || entries.size() < 1)
				return;
			List<Task> itemsToRemove = new ArrayList<Task>();

			for (Task entry : entries) {
				if (pContext != null && entry.context == pContext) {
					entry.task.cancel();
					itemsToRemove.add(entry);
				} else if (pTask != null && entry.task == pTask)
					itemsToRemove.add(entry);

			}

			// Entries are collected first and removed after the loop, since removing from the list
			// during the for-each would break its iteration.
			for (Task item : itemsToRemove)
				entries.remove(item);
			itemsToRemove.clear();
		}
	}
	
	public static void unregisterListener(BackgroundTask pTask){
		getInstance().removeEntries(null, pTask);
	}

	private static synchronized TaskManager getInstance() {

		if (instance == null) {
			instance = new TaskManager();
			instance.executor = Executors.newFixedThreadPool(10);
		}

		return instance;
	}
}
