/*
 * Collects named startup Runnables and runs them as an AnchorProject on the library's IO thread
 * pool, then awaits the project with a timeout. Each added task stores its Runnable and
 * main-thread flag in maps keyed by name and registers the name with the builder. When the project
 * runs, TaskCreator turns each name back into an AnchorTask that reads those maps. The builder is
 * only built inside startAndAwait.
 */
package com.altato;

import android.content.Context;

import com.xj.anchortask.library.AnchorProject;
import com.xj.anchortask.library.AnchorTask;
import com.xj.anchortask.library.IAnchorTaskCreator;
import com.xj.anchortask.library.OnProjectExecuteListener;
import com.xj.anchortask.library.TaskExecutorManager;
import com.xj.anchortask.library.monitor.OnGetMonitorRecordCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StartupTaskRunner {
    private Context context;

    private AnchorProject.Builder builder = null;
    private List<String> taskNames = null;
    private Map<String, Runnable> tasks = null;
    private Map<String, Boolean> mainThreadTasks = null;
    private boolean finished = false;

    public StartupTaskRunner(Context context) {
        this.context = context;
        this.taskNames = new ArrayList<>();
        this.tasks = new HashMap<>();
        mainThreadTasks = new HashMap<>();

        ThreadPoolExecutor threadPool = (ThreadPoolExecutor) TaskExecutorManager.getInstance()
                .getIoThreadPoolExecutor();
        // Raises the pool's core size by two on every construction, so each new runner adds two
        // more core threads.
        threadPool.setCorePoolSize(threadPool.getCorePoolSize() + 2);

        builder = new AnchorProject.Builder().setContext(context)
                .setThreadPoolExecutor(threadPool)
                .setAnchorTaskCreator(new TaskCreator());
    }

    public void addTask(String taskName, Runnable task) {
        addTaskWithMainThreadFlag(taskName,false,task);
    }

    /**
     * A repeated name overwrites the earlier Runnable and flag in the maps, but it is appended to
     * taskNames and passed to the builder again.
     */
    public void addTaskWithMainThreadFlag(String taskName, boolean runOnMainThread, Runnable task) {
        this.taskNames.add(taskName);
        this.mainThreadTasks.put(taskName,runOnMainThread);
        this.tasks.put(taskName, task);
        this.builder.addTask(taskName);
    }

    /**
     * Runs startAndAwait with -1 as the timeout; how await treats a negative value is decided by
     * the library.
     */
    public void start4() {
        startAndAwait(-1);
    }


    public void startAndAwait(long waitTimeoutMillis) {
        AnchorProject project = this.builder.build().start();
        project.setOnGetMonitorRecordCallback(new OnGetMonitorRecordCallback() {
            @Override
            public void onGetTaskExecuteRecord(@Nullable Map<String, Long> record) {
                for (String key : record.keySet()) {
                    String msg = key + " 执行时间" + record.get(key);
                }
            }

            @Override
            public void onGetProjectExecuteTime(long projectExecuteTime) {
            }
        });

        project.addListener(new OnProjectExecuteListener() {
            @Override
            public void onTaskFinish(@NotNull String taskName) {

            }

            @Override
            public void onProjectStart() {

            }

            @Override
            public void onProjectFinish() {
               finished = true;
            }
        });

        // Blocks the calling thread in await with the given timeout; onProjectFinish sets finished
        // from the library's callback.
        project.await(waitTimeoutMillis);
    }

    /**
     * Called by the library once per registered name. Each anonymous task reads the runner's maps
     * when it runs, not when it is created.
     */
    class TaskCreator implements IAnchorTaskCreator {
        TaskCreator() {

        }

        @Nullable
        @Override
        public AnchorTask createTask(@NotNull final String taskName) {
            AnchorTask realTask = new AnchorTask(taskName) {
                @NotNull
                @Override
                public String getTaskName() {
                    return taskName;
                }

                @Override
                public boolean isRunOnMainThread(){
                   // Names with no map entry default to the main thread; every name added here
                   // gets an entry, so the default applies only to other names.
                   if(mainThreadTasks.containsKey(taskName)){
                       return mainThreadTasks.get(taskName);
                   }
                   return true;
                }

                @Override
                public boolean needWait() {
                    return super.needWait();
                }

                @Override
                public void run() {
                    // A name without a Runnable runs nothing, so its task finishes as a no-op.
                    if (tasks.containsKey(taskName)) {
                        Runnable runnable = tasks.get(taskName);
                        runnable.run();
                    }
                }
            };
            return realTask;
        }
    }
}
