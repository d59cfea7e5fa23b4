/*
 * Moves GroupSendActivity's list selection after a refresh: to the last message when the refresh
 * task asked for the bottom, otherwise to its saved position. Negative positions are skipped, such
 * as the -1 that an empty page produces.
 */
package com.altato.enterprise.activity;

class ScrollToPositionTask implements Runnable {
    final AdapterRefreshTask refreshTask;

    ScrollToPositionTask(AdapterRefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void run() {
        if (refreshTask.toBottom) {
            if (refreshTask.activity.messages != null && refreshTask.activity.messages.size() > 0) {
                refreshTask.activity.listView.setSelection(refreshTask.activity.messages.size() - 1);
            }
        } else if (refreshTask.position > -1) {
            refreshTask.activity.listView.setSelection(refreshTask.position);
        }
    }
}
