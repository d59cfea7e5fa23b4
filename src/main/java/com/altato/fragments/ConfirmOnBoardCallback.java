/*
 * Sets the task's confirm_on_board to 3, then redraws the fragment's list through its adapter so
 * the row shows the new state.
 */
package com.altato.fragments;

import com.altato.Callback;

class ConfirmOnBoardCallback implements Callback {
    final ConfirmOnBoardTask task;
    ConfirmOnBoardCallback(ConfirmOnBoardTask task){
        this.task=task;
    }
    @Override
    public void callback(Object obj) {
        task.applyJob.confirm_on_board = 3; //已确认上岗
        task.fragment.adapter.notifyDataSetChanged();
    }
}
