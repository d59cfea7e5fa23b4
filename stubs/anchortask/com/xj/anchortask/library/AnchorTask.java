// Stand-in for AnchorTask (com.xj.anchortask.library): one named startup task, run by its project on the
// main thread or on the project's thread pool.
package com.xj.anchortask.library;

public abstract class AnchorTask implements Runnable {

    private final String name;

    public AnchorTask(String name) {
        this.name = name;
    }

    public String getTaskName() {
        return name;
    }

    public boolean isRunOnMainThread() {
        return false;
    }

    /** Whether AnchorProject.await waits for this task. */
    public boolean needWait() {
        return true;
    }
}
