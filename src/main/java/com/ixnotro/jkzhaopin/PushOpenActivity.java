/*
 * Builds and posts a local notification for an IM push and picks the screen that a tap opens from
 * the PushPageType. openFrmToIm is static and is called by MyJPushReceiver for custom messages.
 * The PendingIntent request code and the notification id both come from UserPrefs.
 */
package com.ixnotro.jkzhaopin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.altato.HomeTabType;
import com.altato.PushPageType;
import com.altato.UserPrefs;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.UWebActivity;
import com.altato.user.activity.JobPushPostListActivity;

public class PushOpenActivity {

    public PushOpenActivity() {
    }


    /**
     * The tap opens MainAppActivityNew on the message tab unless one of the two page-type checks
     * below replaces the intent. pushSilent turns off sound and vibration, and pushServerSilent is
     * only passed to nextPushIndex.
     */
    public static void openFrmToIm(final PushPageType pageType, Context ctx, String title, String content, boolean pushServerSilent, boolean pushSilent, ImBusiDataObject imBusiData) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(ctx);
        builder.setTicker(title + "消息");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.app_logo_64);
        builder.setWhen(System.currentTimeMillis());
        if (!pushSilent) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
            // Timings in milliseconds: wait 0, vibrate 300, pause 500, vibrate 700.
            long[] vibrate = {0, 300, 500, 700};
            builder.setVibrate(vibrate);
        }
        Intent opener = new Intent(ctx, MainAppActivityNew.class);
        opener.putExtra("BottomClickEnum", HomeTabType.Msg.getCode());
        if (PushPageType.JobPushPostListActivity == pageType) {
            opener = new Intent(ctx, JobPushPostListActivity.class);
            opener.putExtra("isToMainApp", true);
        }
        if (PushPageType.UWebActivity == pageType) {
            opener = new Intent(ctx, UWebActivity.class);
            opener.putExtra("IsFromNotice", true);
            // For UWebActivity, imBusiData must not be null.
            opener.putExtra("ImContent", imBusiData.getContent());
        }
        opener.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        opener.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Two PendingIntents with equal intents and the same request code are one PendingIntent,
        // and FLAG_UPDATE_CURRENT would replace its extras; the request code from
        // nextPushRequestId decides whether this tap intent shares one with an earlier push.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, UserPrefs.nextPushRequestId(ctx), opener,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.getNotification();
        // Assigning the field replaces every other flag with FLAG_AUTO_CANCEL, so tapping removes
        // the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Posting with an id that is already showing replaces that notification rather than adding
        // a new one.
        notificationManager.notify(UserPrefs.nextPushIndex(ctx, pushServerSilent), notification);
    }
}
