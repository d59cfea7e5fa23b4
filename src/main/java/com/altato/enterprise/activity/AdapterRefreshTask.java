/*
 * Rebinds GroupSendActivity's message list to its ListView, creating the adapter on first use and
 * replacing its items afterwards. It then schedules a ScrollToPositionTask 10 ms later, which
 * reads this task's flag and position.
 */
package com.altato.enterprise.activity;

import com.altato.GroupSendAdapter;

class AdapterRefreshTask implements Runnable {

    final GroupSendActivity activity;
    final boolean toBottom;
    final int position;

    AdapterRefreshTask(GroupSendActivity activity, boolean toBottom, int position) {
        this.activity = activity;
        this.toBottom = toBottom;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.adapter == null) {
            activity.adapter = new GroupSendAdapter(activity.mContext, activity.messages);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setItems(activity.messages);
        }
        // The follow-up task keeps a reference to this task, so toBottom and position are read
        // when the scroll runs.
        activity.handler.postTaskDelayed(new ScrollToPositionTask(this), 10L);
    }
}
