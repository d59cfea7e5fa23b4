/*
 * Starts ImPushService for any broadcast this receiver gets, logging the intent's action first
 * without checking it.
 */
package com.altato.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altato.AppUtils;
import com.altato.push.ImPushService;

public class BootBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logError("bootbro-------" + intent.getAction());
        context.startService(new Intent(context, ImPushService.class));
    }
}
