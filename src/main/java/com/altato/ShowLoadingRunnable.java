/*
 * Shows the loading dialog on the main thread for CheckResumeTask when that task is not running on
 * the main thread.
 */
package com.altato;

class ShowLoadingRunnable implements Runnable {
    final CheckResumeTask task;

    ShowLoadingRunnable(CheckResumeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DialogUtil.showLoadingDialog(task.manager.context, false, "加载中...");
    }
}
