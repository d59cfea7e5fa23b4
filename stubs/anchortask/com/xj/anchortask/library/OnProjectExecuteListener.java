// Stand-in for AnchorTask (com.xj.anchortask.library): hears a project start, each task finish, and
// the project finish.
package com.xj.anchortask.library;

public interface OnProjectExecuteListener {
    void onProjectStart();

    void onTaskFinish(String taskName);

    void onProjectFinish();
}
