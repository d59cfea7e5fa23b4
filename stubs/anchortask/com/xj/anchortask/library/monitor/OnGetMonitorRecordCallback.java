// Stand-in for AnchorTask (com.xj.anchortask.library): receives each task's run time and the project's
// total time, in milliseconds, once the project has finished.
package com.xj.anchortask.library.monitor;

import java.util.Map;

public interface OnGetMonitorRecordCallback {
    void onGetTaskExecuteRecord(Map<String, Long> record);

    void onGetProjectExecuteTime(long projectExecuteTime);
}
