/*
 * Applies an accepted apply decision to its row: opt type 1 sets apply_status to 2 and shows a
 * toast, any other type sets 3, then the list is redrawn.
 */
package com.altato.fragments;

import com.ralvonia.utillibrary.ToastUtils;

class ApplyStatusUpdater implements Runnable {
    final DealApplyTask dealTask;

    ApplyStatusUpdater(DealApplyTask task) {
        super();
        this.dealTask = task;
    }

    @Override
    public void run() {
        if (dealTask.optType == 1) {
            dealTask.applyInfo.apply_status = 2;
            ToastUtils.showLongToastAsync(dealTask.fragment.activityContext, "已报名，待雇主确认",
                    dealTask.fragment.handler);
        } else {
            dealTask.applyInfo.apply_status = 3;
        }
        dealTask.fragment.adapter.notifyDataSetChanged();
    }
}
