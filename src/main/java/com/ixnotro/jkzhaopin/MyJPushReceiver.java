/*
 * Turns JPush broadcasts into app actions. A new registration id is stored and, outside the
 * RalvoNia environment, also written to a text file. A custom message is parsed into an
 * ImBusiDataObject and handed to PushOpenActivity.openFrmToIm. A tapped notification opens
 * MainLoadingActivity with the push extras. Each branch compares the intent action and returns, so
 * at most one runs for a broadcast.
 */
package com.ixnotro.jkzhaopin;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.altato.PushPageType;

import com.altato.ImageCaptureHelper;
import com.altato.FileUriHelper;
import com.altato.ServerEnv;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.activity.MainLoadingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Of the JPush broadcasts, registration, custom message (shown as a local notification) and
 * notification-open act. All other actions return without effect.
 */
@SuppressLint("NewApi")
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch that acts reads its data from this bundle.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            ServerEnv serverEnv = FileUriHelper.getServerEnv();
            String registrationId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            String msg = "REGISTRATION_ID：" + registrationId;
            // The registration id is always saved. It is written to a file only when the
            // environment is not RalvoNia.
            UserPrefs.setJiGuangPushId(context, registrationId);
            if (ServerEnv.RalvoNia == serverEnv) {
                return;
            }
            // The file sits in the photo directory from ImageCaptureHelper and is replaced on each
            // registration; write errors are printed and dropped.
            File sourceFile = new File(ImageCaptureHelper.getPhotoDirPath());
            File myPushFile = new File(sourceFile, "JPush_demoapp.txt");
            //将推送注册ID写入文件中
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(myPushFile);
                fileOutputStream.write(registrationId.getBytes());
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // bizType must be the name of a PushPageType constant, or valueOf throws
            // IllegalArgumentException. Both silent flags are false, so the notification sounds
            // and vibrates.
            ImBusiDataObject im = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_MESSAGE), ImBusiDataObject.class);
            PushOpenActivity.openFrmToIm(PushPageType.valueOf(im.getBizType()), context, im.getNodifyTitle(),
                    im.getNotifyContent(), false, false, im);
            return;
        }
        // Notifications displayed by JPush itself, rich-push callbacks and connection changes
        // cause no action here.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            AppUtils.logError("[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            Intent launchIntent = new Intent(context, MainLoadingActivity.class);
            // All push extras are passed on to MainLoadingActivity. NEW_TASK is required to start
            // an activity from a receiver's context, and CLEAR_TOP closes activities above an
            // existing MainLoadingActivity.
            launchIntent.putExtras(bundle);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return;
        }
        if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            return;
        }
        if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            String msg = "[MyReceiver]" + intent.getAction() +
                    " connected state change to " + intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            return;
        }
        String msg = "[MyReceiver] Unhandled intent - " + intent.getAction();
    }
}
