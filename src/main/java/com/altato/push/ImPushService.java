/*
 * Keeps a push service alive by polling the server until a global-info request succeeds, then
 * scheduling itself to restart on a repeating alarm. onCreate starts the polling only once per
 * process: a shared flag in GlobalState, checked and set under serverTimeLock, blocks later
 * instances. The background loop records the server time and a local wall-clock base, then calls
 * scheduleAlarm, which fires every minute on the elapsed-realtime clock.
 */
package com.altato.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.LoginHelper;
import com.altato.ServerApi;

/**
 * 推送服务
 */
public class ImPushService extends Service {
    MainThreadPoster pushInfo;
    Context serviceContext;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started, for
        // example by the alarm's PendingIntent.
        return null;
    }

    public static void checkPushState(Context context, MainThreadPoster push) {
        if(LoginHelper.needLogin(context))
            return;
    }

    private void waitForRegistration() {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Retries without limit every 5000 ms until fetchGlobalInfo reports success, and
                // sleep interruptions are swallowed, so the loop ends only on success.
                while(true) {
                    if(ServerApi.fetchGlobalInfo(serviceContext, pushInfo).isSucc) {
                        GlobalState.setServerTime(GlobalState.currentUserInfo.current_time_millis);
                        // Stored right after the server time so the two values describe the same
                        // moment.
                        GlobalState.uptimeBase = System.currentTimeMillis();
                        break;
                    }
                    try {
                        Thread.sleep(5000);
                    } catch(Exception ignored) {}
                }

                scheduleAlarm(serviceContext);
            }
        });
    }

    private void scheduleAlarm(Context context) {
        checkPushState(context, pushInfo);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ImPushService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on each call, so a
        // new setRepeating replaces the earlier alarm instead of adding one.
        PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long firstTime = SystemClock.elapsedRealtime();
        // ELAPSED_REALTIME does not wake the device; the first trigger is now and repeats follow
        // every 60000 ms.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime, 60000, pending);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        pushInfo = new MainThreadPoster();
        serviceContext = this;

        /* 启动注册线程 */
        synchronized(GlobalState.serverTimeLock) {
            // The flag is set before the thread starts and while the lock is held, so a second
            // instance created in the same process skips registration.
            if(!GlobalState.initialized) {
                GlobalState.initialized = true;
                waitForRegistration();
            }
        }
    }
}
