// Stand-in for AnchorTask (com.xj.anchortask.library): a set of named startup tasks. start() hands the
// pool tasks to the thread pool and runs the main-thread ones in the order they were added (at once
// when started on the main thread, else posted to it); await blocks until every task whose needWait()
// is true has finished, or the timeout (milliseconds; below 0 means no limit) passes. The callers
// declare no dependencies between tasks, so the order added is the only order.
package com.xj.anchortask.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.xj.anchortask.library.monitor.OnGetMonitorRecordCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AnchorProject {

    private final List<AnchorTask> tasks;
    private final ThreadPoolExecutor threadPoolExecutor;
    private final List<OnProjectExecuteListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Long> record = Collections.synchronizedMap(new LinkedHashMap<>());
    private OnGetMonitorRecordCallback monitorRecordCallback;
    private CountDownLatch waitLatch = new CountDownLatch(0);
    private AtomicInteger remaining;
    private long startTime;
    private long projectExecuteTime;
    private volatile boolean finished;

    private AnchorProject(List<AnchorTask> tasks, ThreadPoolExecutor threadPoolExecutor) {
        this.tasks = tasks;
        this.threadPoolExecutor = threadPoolExecutor;
    }

    public AnchorProject start() {
        startTime = SystemClock.uptimeMillis();
        for (OnProjectExecuteListener listener : listeners) {
            listener.onProjectStart();
        }
        int waitCount = 0;
        for (AnchorTask task : tasks) {
            if (task.needWait()) {
                waitCount++;
            }
        }
        waitLatch = new CountDownLatch(waitCount);
        remaining = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) {
            finish();
            return this;
        }
        List<AnchorTask> mainTasks = new ArrayList<>();
        for (AnchorTask task : tasks) {
            if (task.isRunOnMainThread()) {
                mainTasks.add(task);
            } else {
                threadPoolExecutor.execute(() -> runTask(task));
            }
        }
        for (AnchorTask task : mainTasks) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runTask(task);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> runTask(task));
            }
        }
        return this;
    }

    private void runTask(AnchorTask task) {
        long begin = SystemClock.uptimeMillis();
        try {
            task.run();
        } finally {
            record.put(task.getTaskName(), SystemClock.uptimeMillis() - begin);
            for (OnProjectExecuteListener listener : listeners) {
                listener.onTaskFinish(task.getTaskName());
            }
            if (task.needWait()) {
                waitLatch.countDown();
            }
            if (remaining.decrementAndGet() == 0) {
                finish();
            }
        }
    }

    private void finish() {
        projectExecuteTime = SystemClock.uptimeMillis() - startTime;
        finished = true;
        for (OnProjectExecuteListener listener : listeners) {
            listener.onProjectFinish();
        }
        deliverRecord();
    }

    private void deliverRecord() {
        OnGetMonitorRecordCallback callback = monitorRecordCallback;
        if (callback != null) {
            callback.onGetTaskExecuteRecord(new LinkedHashMap<>(record));
            callback.onGetProjectExecuteTime(projectExecuteTime);
        }
    }

    /** Receives the run times when the project finishes; set after that, it receives them at once. */
    public void setOnGetMonitorRecordCallback(OnGetMonitorRecordCallback callback) {
        monitorRecordCallback = callback;
        if (finished) {
            deliverRecord();
        }
    }

    public void addListener(OnProjectExecuteListener listener) {
        listeners.add(listener);
    }

    public void await(long timeoutMillis) {
        try {
            if (timeoutMillis < 0) {
                waitLatch.await();
            } else {
                waitLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static class Builder {
        private final List<String> taskNames = new ArrayList<>();
        private ThreadPoolExecutor threadPoolExecutor;
        private IAnchorTaskCreator creator;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setThreadPoolExecutor(ThreadPoolExecutor threadPoolExecutor) {
            this.threadPoolExecutor = threadPoolExecutor;
            return this;
        }

        public Builder setAnchorTaskCreator(IAnchorTaskCreator creator) {
            this.creator = creator;
            return this;
        }

        public Builder addTask(String taskName) {
            taskNames.add(taskName);
            return this;
        }

        public AnchorProject build() {
            List<AnchorTask> tasks = new ArrayList<>();
            for (String name : taskNames) {
                AnchorTask task = creator.createTask(name);
                if (task != null) {
                    tasks.add(task);
                }
            }
            ThreadPoolExecutor pool = threadPoolExecutor != null ? threadPoolExecutor
                    : TaskExecutorManager.getInstance().getIoThreadPoolExecutor();
            return new AnchorProject(tasks, pool);
        }
    }
}
