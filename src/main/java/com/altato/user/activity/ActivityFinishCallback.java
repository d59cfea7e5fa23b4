/*
 * Callback that ignores the value it receives and finishes the activity owned by the save task
 * behind the given result runnable.
 */
package com.altato.user.activity;

import com.altato.Callback;

class ActivityFinishCallback implements Callback {
    final ResumeSaveResultRunnable resultRunnable;

    ActivityFinishCallback(ResumeSaveResultRunnable resultRunnable) {
        this.resultRunnable = resultRunnable;
    }

    @Override
    public void callback(Object value) {
        resultRunnable.saveTask.activity.finish();
    }
}
