/*
 * Runs the app's push handling under Robolectric against the local server that StandIn starts once
 * for the class and stops after it. Each test enters through the push SDK (JPushInterface,
 * PushChannel) or a boot broadcast. It then idles the main looper so posted work runs, and checks
 * what the app started: activities, a notification, or a service and its alarm. The notice test
 * and the boot test also wait with StandIn.await until the server's state or the app's memory
 * shows that a background request was answered.
 */
package com.ixnotro.jkzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.altato.GlobalState;
import com.altato.PushPageType;
import com.altato.push.ImPushService;
import com.altato.UserPrefs;
import com.altato.activity.MainLoadingActivity;
import com.altato.activity.UWebActivity;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.PushChannel;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Besides starting the server, StandIn.start clears the PlatformApiConfig singleton,
        // reloads the API client and puts the static fields of UserPrefs and GlobalState back to
        // the values first seen, so this class starts from the same memory as any other.
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stopping clears StandIn's server, so the next class's start makes a new one and resets
        // the app's static state again.
        StandIn.stop();
    }

    /** The push id is kept; a tapped notification opens the start screen, which opens its web page. */
    @Test
    public void registrationIdKeptAndTappedNotificationOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.init(app);
        // Idling runs whatever init posted to the main looper before the id is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The push SDK's own record of the registration id; the app must have copied the same
        // value into UserPrefs.
        String id = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("registration_id", null);
        assertEquals(id, UserPrefs.getJiGuangPushId(app));

        String page = StandIn.server().baseUrl() + "/m/notice/1.html";
        // The extras JSON carries flg 1 and the page url; the tap must open MainLoadingActivity
        // first, not the web page directly.
        PushChannel.openNotification(app, "公告", "新活动", "{\"flg\":\"1\",\"url\":\"" + page + "\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainLoadingActivity.class.getName(), opened.getComponent().getClassName());

        // setup runs the loading screen through its lifecycle with the tapped intent, and it must
        // pass the page on in the url extra of UWebActivity.
        MainLoadingActivity loading = Robolectric.buildActivity(MainLoadingActivity.class, opened).setup().get();
        Intent web = shadowOf(loading).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(UWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }

    /** A pushed notice is shown as a notification that opens the web page it names and the click is logged on the server. */
    @Test
    public void noticeNotificationOpensPageAndLogsClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The session starts empty, so the first request that needs a login logs in again with
        // this phone and password; the click log must then carry user_id 10001.
        StandIn.signIn(app, "13800000001", "pass1234");
        String page = StandIn.server().baseUrl() + "/m/notice/7.html";
        JSONObject notice = new JSONObject();
        notice.put("bizType", PushPageType.UWebActivity.getCode());
        notice.put("nodifyTitle", "公告");
        notice.put("notifyContent", "新活动");
        // content is a JSON string nested in the message: open_url names the page, and message_id
        // 7 is the id later looked up in click_logs.
        notice.put("content", new JSONObject().put("open_url", page).put("message_id", 7).toString());
        PushChannel.message(app, notice.toString(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification this test's app has posted, which must be the
        // notice's.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("公告", shadowOf(n).getContentTitle());
        // The content intent is read back rather than sent, so the test starts UWebActivity from
        // it itself.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UWebActivity.class.getName(), open.getComponent().getClassName());

        UWebActivity web = Robolectric.buildActivity(UWebActivity.class, open).setup().get();
        // The click log and the page load both come after background work posts to the main
        // looper, so each is awaited rather than checked at once.
        StandIn.await(() -> StandIn.server().state.find("click_logs", "id", 7) != null);
        JsonObject log = StandIn.server().state.find("click_logs", "id", 7);
        assertEquals("noticeBoardPushLogClickRecord", log.get("code").getAsString());
        assertEquals(10001, log.get("user_id").getAsInt());
        WebView view = web.findViewById(R.id.webBrowser);
        StandIn.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        // The loaded url is the page with the signed-in user's token appended as the
        // app_user_token query parameter.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(page + "?app_user_token="));
    }

    /** After boot the push service starts, waits for the server's global info, then repeats every minute. */
    @Test
    public void bootStartsPushServiceThatSchedulesItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the broadcast to this package means only the app's own receivers get it; the
        // idle that follows delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ImPushService.class.getName(), started.getComponent().getClassName());

        GlobalState.initialized = false; // a process the boot started: no screen has run yet
        // create runs only onCreate, not onStartCommand, so the fetch and the alarm must follow
        // from onCreate alone.
        Robolectric.buildService(ImPushService.class, started).create();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        StandIn.await(() -> shadowOf(am).peekNextScheduledAlarm() != null);
        // The alarm repeats every 60000 ms, that is, once a minute.
        assertEquals(60000, shadowOf(am).peekNextScheduledAlarm().getIntervalMs());
        // withdraw_desc comes from the server's global info, which shows that the service's
        // request was answered.
        assertEquals("提现1-3个工作日到账", GlobalState.currentUserInfo.withdraw_desc);
    }
}
