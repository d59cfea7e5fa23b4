/*
 * Reacts to the two actions of the red packet share dialog. onStart opens RedBagRulesActivity with
 * the packet's activity title and description. onStop passes the packet to
 * StationDetailMainLib.shareRedBag, or shows a toast when there is no packet info.
 */
package com.altato.lib;

import android.content.Intent;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.ActionCallback;
import com.altato.activity.RedBagRulesActivity;

class RedBagActionListener implements ActionCallback {
    /**
     * Supplies the packet and the owning view's context, activity and handler.
     */
    final ShareDialogTask task;

    RedBagActionListener(ShareDialogTask shareDialogTask) {
        task = shareDialogTask;
    }

    @Override
    public void onStart() {
        Intent intent = new Intent(task.lib.context, RedBagRulesActivity.class);
        intent.putExtra("red_packets_activity_title", task.info.red_packets_activity_title);
        intent.putExtra("red_packets_activity_desc", task.info.red_packets_activity_desc);
        task.lib.activity.startActivity(intent);
    }

    @Override
    public void onStop() {
        if (task.info == null) {
            ToastUtils.showShortToastAsync(task.lib.context, "暂时没有红包分享信息", task.lib.handler);
            return;
        }
        task.lib.shareRedBag(task.info);
    }
}
