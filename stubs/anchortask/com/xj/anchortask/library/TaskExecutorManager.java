// Stand-in for AnchorTask (com.xj.anchortask.library): the shared thread pool startup tasks run on.
package com.xj.anchortask.library;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutorManager {

    private static final TaskExecutorManager INSTANCE = new TaskExecutorManager();

    private final ThreadPoolExecutor ioThreadPoolExecutor = new ThreadPoolExecutor(
            2, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static TaskExecutorManager getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getIoThreadPoolExecutor() {
        return ioThreadPoolExecutor;
    }
}
