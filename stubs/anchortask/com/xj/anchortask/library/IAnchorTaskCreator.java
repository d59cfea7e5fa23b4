// Stand-in for AnchorTask (com.xj.anchortask.library): makes the task for a name added to a project.
package com.xj.anchortask.library;

public interface IAnchorTaskCreator {
    AnchorTask createTask(String taskName);
}
