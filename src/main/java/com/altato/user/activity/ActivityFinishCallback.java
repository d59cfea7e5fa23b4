package com.altato.user.activity;

import com.altato.ResultCallback4;

/**
 * Closes the form activity once AddIntentionActivity reports back through this callback.
 */
class ActivityFinishCallback implements ResultCallback4 {
    final ResumeSaveResultRunnable resultRunnable;

    ActivityFinishCallback(ResumeSaveResultRunnable resultRunnable) {
        this.resultRunnable = resultRunnable;
    }

    @Override
    public void callback(Object value) {
        resultRunnable.saveTask.activity.finish();
    }
}
