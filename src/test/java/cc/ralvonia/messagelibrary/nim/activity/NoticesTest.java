/*
 * Robolectric tests of the notices reached from the main screen's messages tab. Most tests log in,
 * have the server push a notice to the logged-in IM account, open the tab, and wait until its
 * rows, badges and notice screens reflect that notice. serverNotice wraps each notice as a string
 * under myattach. messagesTab builds the tab and keeps its controller in tabScreen.
 * mainBadgeShowsOnly ties the main screen's unread badge to the tab row that is still unread. The
 * server runs once for the whole class, while the IM client and server are reset after every test.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.open;
import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.started;
import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.ImLoginTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.AppHelper;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.ralvonia.common.util.IMExitApplication;
import com.altato.UiKitManager;
import com.altato.activity.CLoginActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.user.activity.UserEnrollMainActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.netease.nimlib.standin.NimCore;
import com.netease.nimlib.standin.NimServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The notices reached from the messages tab: system notices, 精选, who viewed the resume, WeChat notices, and
 * the screen a notification opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NoticesTest {
    /**
     * Starts the server once for every test in the class; down stops it after the last one.
     */
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    /**
     * Runs before each test so each one sees initialized SDKs and a router bound to this
     * application before any screen is built.
     */
    @Before
    public void consent() throws Exception {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
        ChatToolsTest.routerOnThisApp();
    }

    /**
     * Runs after each test so the next login builds a new IM client instead of reusing the
     * previous account's state.
     */
    @After
    public void freshClient() {
        NimCore.reset();
        // the notices of one test are not synced again by the next one's new login
        NimServer.reset();
    }

    /**
     * Static and replaced on every messagesTab call, so it always holds the controller of the most
     * recently built tab; weChatNoticeRowGoesOnceTheCodeIsScanned uses it to pause and resume that
     * tab.
     */
    private static ActivityController<MainAppActivityNew> tabScreen;

    /**
     * Extra 4 selects the messages tab; notificationTapOpensTheTabOrReturnsToTheChat expects the
     * same value from a notification tap.
     */
    private static MainAppActivityNew messagesTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class).putExtra("BottomClickEnum", 4);
        tabScreen = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup();
        // Drops the activities started while the tab was set up, so later started and
        // startedIntentName calls see only what the test's own clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return tabScreen.get();
    }

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException and a
     * missing id throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main screen's 消息 badge shows what the tab's other row still shows (an earlier test's notice), or is gone. */
    private static void mainBadgeShowsOnly(Activity tab, int otherRow) {
        // Expected is the other row's text if that row is visible, else null, and actual is the
        // badge count if the badge is visible, else null. For example, if the other row shows "1",
        // the badge must show "1"; if the other row is hidden, the badge must be hidden too.
        View badge = tab.findViewById(R.id.tip_im_not_read_msg);
        assertEquals(tab.findViewById(otherRow).getVisibility() == View.VISIBLE ? text(tab, otherRow) : null,
                badge.getVisibility() == View.VISIBLE ? ((TextView) badge.findViewById(R.id.txtCount)).getText().toString() : null);
    }

    /** What the server sends the user's IM account as a notice ({"myattach": notice}). */
    private static void serverNotice(JsonObject notice) {
        // The notice is serialized to a string and placed inside the content, which is serialized
        // again, so the notice travels as JSON inside a JSON string.
        JsonObject content = new JsonObject();
        content.addProperty("myattach", notice.toString());
        // The recipient is the current IM account, so a login must come before this call.
        NimServer.get().sendNotification("system", NimCore.get().getAccount(), content.toString());
    }

    @Test
    public void systemNoticeFromServerIsListedAndRead() throws Exception {
        ImLoginTest.loginThroughScreen();
        JsonObject notice = new JsonObject();
        // Type 102 with sub_type 203 is the system notice pair that this test expects to open the
        // applications screen when clicked.
        notice.addProperty("notic_type", 102);
        notice.addProperty("sub_type", "203");
        notice.addProperty("message_title", "报名成功");
        notice.addProperty("message", "你已成功报名 周末超市促销员");
        notice.addProperty("job_id", 9001);
        serverNotice(notice);

        MainAppActivityNew tab = messagesTab();
        // The unread count is filled in asynchronously once the notice syncs, so the test polls
        // until it reads exactly "1".
        StandIn.await(() -> "1".equals(text(tab, R.id.df_system_notification_unread_number_tip)));
        tab.findViewById(R.id.cl_system_notification).performClick();
        IMSystemNoticeActivity notices = started(IMSystemNoticeActivity.class);
        View list = notices.findViewById(R.id.recyclerView);
        StandIn.await(() -> StandIn.visibleTexts(list).contains("报名成功"));
        // read now: the tab's badge goes, and the main screen's counts it no more
        StandIn.await(() -> tab.findViewById(R.id.df_system_notification_unread_number_tip).getVisibility() == View.GONE);
        mainBadgeShowsOnly(tab, R.id.df_elaborate_recommend_unread_number_tip);
        // the notice opens the user's applications
        list.findViewById(R.id.bottom).performClick();
        assertEquals(UserEnrollMainActivity.class.getName(), startedIntentName());
    }

    private static String startedIntentName() throws InterruptedException {
        // A one-element array stands in for a variable that the lambda can assign;
        // getNextStartedActivity consumes each intent it returns, so the loop keeps polling until
        // one appears.
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void chosenItemClickIsLoggedOnTheServer() throws Exception {
        ImLoginTest.loginThroughScreen();
        JsonObject item = new JsonObject();
        item.addProperty("configure_id", 71);
        item.addProperty("title", "暑期兼职精选");
        item.addProperty("desc", "本周新上的暑期岗位");
        item.addProperty("ad_type", 3);
        item.addProperty("topic_id", 3);
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        items.add(item);
        JsonObject chosen = new JsonObject();
        // The chosen block carries id 7 and one item with configure_id 71, and the click log is
        // expected to echo both values.
        chosen.addProperty("carefully_chosencs_id", 7);
        chosen.add("message_list", items);
        JsonObject notice = new JsonObject();
        notice.addProperty("notic_type", 0);
        notice.addProperty("sub_type", "206");
        notice.add("carefully_chosencs", chosen);
        serverNotice(notice);

        MainAppActivityNew tab = messagesTab();
        StandIn.await(() -> "暑期兼职精选".equals(text(tab, R.id.tv_elaborate_recommend_content)));
        tab.findViewById(R.id.cl_elaborate_recommend).performClick();
        IMElaborateRecommendActivity page = started(IMElaborateRecommendActivity.class);
        View list = page.findViewById(R.id.recyclerView);
        StandIn.await(() -> StandIn.visibleTexts(list).contains("暑期兼职精选"));
        // read now: the tab's badge goes, and the main screen's counts it no more
        StandIn.await(() -> tab.findViewById(R.id.df_elaborate_recommend_unread_number_tip).getVisibility() == View.GONE);
        mainBadgeShowsOnly(tab, R.id.df_system_notification_unread_number_tip);
        list.findViewById(R.id.v_first_item).performClick();
        // The click is logged through a server request that completes later, so the test waits for
        // the event before reading it.
        StandIn.await(() -> clickLog() != null);
        // The logged field carefully_chosenc_id must carry the notice's carefully_chosencs_id
        // value of 7.
        assertEquals(7, clickLog().get("carefully_chosenc_id").getAsInt());
        assertEquals(71, clickLog().get("configure_id").getAsInt());
    }

    private static JsonObject clickLog() {
        // Returns the content of the first event whose service name ends with
        // carefullyChosencClickLog, skipping events that have no service field, and returns null
        // until such an event exists.
        for (JsonObject e : StandIn.server().state.events) {
            if (e.has("service") && e.get("service").getAsString().endsWith("carefullyChosencClickLog")) {
                return e.getAsJsonObject("content");
            }
        }
        return null;
    }

    @Test
    public void whoSawMeListsTheViewerAndRefreshesTheResume() throws Exception {
        ImLoginTest.loginThroughScreen();
        // No notice is sent here; the expected viewer comes from the server's own data for the
        // logged-in user.
        MainAppActivityNew tab = messagesTab();
        tab.findViewById(R.id.tv_who_saw_me).performClick();
        IMWhoSawMeActivity page = started(IMWhoSawMeActivity.class);
        View list = page.findViewById(R.id.rl_ent);
        // the list is the refresh layout's content, so refresh and load-more act on it
        assertSame(page.findViewById(R.id.refresh_layout), list.getParent());
        StandIn.await(() -> StandIn.visibleTexts(list).contains("上海星辰商贸有限公司"));
        list.findViewById(R.id.iv_refresh_resume).performClick();
        StandIn.await(() -> ShadowToast.showedToast("简历已刷新"));
    }

    @Test
    public void weChatNoticeRowGoesOnceTheCodeIsScanned() throws Exception {
        // This account is the one the server knows as user 10002, which matches the user_id of the
        // binding row added below.
        ImLoginTest.loginThroughScreen("13800000002", "secret99");
        MainAppActivityNew tab = messagesTab();
        View row = tab.findViewById(R.id.rl_wei_xin_notification);
        tab.findViewById(R.id.iv_we_chat_notification_switch).performClick();
        IMBindWeChatNoticeActivity bind = started(IMBindWeChatNoticeActivity.class);
        // Waiting for the QR image ensures the binding screen has finished loading before the row
        // is checked as still visible.
        StandIn.await(() -> ((ImageView) bind.findViewById(R.id.iv_qr)).getDrawable() != null);
        assertEquals(View.VISIBLE, row.getVisibility());
        // the user scans the code in WeChat, whose server binds the account
        JsonObject bound = new JsonObject();
        bound.addProperty("user_id", 10002);
        StandIn.server().state.table("wechat_binds").add(bound);
        bind.finish();
        // Pausing and resuming the tab makes it check the binding again; the row goes only after
        // this resume.
        tabScreen.pause().resume();
        StandIn.await(() -> row.getVisibility() == View.GONE);
    }

    /** The daily tip (opened by its route: this app's mode never shows it) leads to the binding screen. */
    @Test
    public void bindGuideOpensTheBindingScreen() throws Exception {
        // Signs in without going through the login screen, because this test needs only a
        // signed-in state before opening the route.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000002", "secret99");
        IMWeChatBindGuideActivity guide = open(ARouter.getInstance().build("/IM/IMWeChatNoticeTipActivity"), IMWeChatBindGuideActivity.class);
        guide.findViewById(R.id.tv_open_we_chat_notice).performClick();
        startedIntent(IMBindWeChatNoticeActivity.class);
    }

    /** Only system notices are listed there: 精选 (sub_type 206) and a notification without a notice are not. */
    @Test
    public void systemNoticeListKeepsToSystemNotices() throws Exception {
        ImLoginTest.loginThroughScreen();
        JsonObject chosen = new JsonObject();
        chosen.addProperty("sub_type", "206");
        chosen.add("carefully_chosencs", new JsonObject());
        // The 206 notice is sent with an empty chosen block; it must not appear in the system
        // notice list.
        serverNotice(chosen);
        // Sent directly rather than through serverNotice, so its content has no myattach field.
        NimServer.get().sendNotification("system", NimCore.get().getAccount(), "{\"other\":1}");
        JsonObject notice = new JsonObject();
        notice.addProperty("notic_type", 104);
        notice.addProperty("sub_type", "200");
        notice.addProperty("message_title", "新岗位上线");
        serverNotice(notice);

        IMSystemNoticeActivity notices = open(ARouter.getInstance().build("/IM/IMSystemNoticeActivity"), IMSystemNoticeActivity.class);
        androidx.recyclerview.widget.RecyclerView list = notices.findViewById(R.id.recyclerView);
        StandIn.await(() -> StandIn.visibleTexts(list).contains("新岗位上线"));
        // Exactly one item is expected: of the three notifications sent, only the type 104 notice
        // belongs in this list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A signed-out user's tap on "who viewed me" opens the login screen; signed in, the tab shows the user's notice. */
    @Test
    public void signedOutTapOpensLogin() throws Exception {
        // Login type "0" is how these tests mark a signed-out user.
        com.altato.UserPrefs.setLoginType(RuntimeEnvironment.getApplication(), "0");
        MainAppActivityNew tab = messagesTab();
        tab.findViewById(R.id.tv_who_saw_me).performClick();
        startedIntent(CLoginActivity.class);

        // The same tab instance stays open across the login, so its notice row must update without
        // being rebuilt.
        ImLoginTest.loginThroughScreen();
        JsonObject notice = new JsonObject();
        notice.addProperty("notic_type", 102);
        notice.addProperty("sub_type", "203");
        notice.addProperty("message_title", "报名成功");
        serverNotice(notice);
        StandIn.await(() -> "1".equals(text(tab, R.id.df_system_notification_unread_number_tip)));
        assertEquals("报名成功", text(tab, R.id.tv_system_notification_content));
    }

    /** A notification's tap: with the app in the background the messages tab opens; over a chat it goes back to it. */
    @Test
    public void notificationTapOpensTheTabOrReturnsToTheChat() throws Exception {
        android.app.ActivityManager am = (android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // Reports the app's process as running in the background, which makes the notification tap
        // open the messages tab.
        shadowOf(am).setProcesses(java.util.Collections.singletonList(process));
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), IMTransferActivity.class);
        Robolectric.buildActivity(IMTransferActivity.class, tap).setup();
        assertEquals(4, startedIntent(MainAppActivityNew.class).getIntExtra("BottomClickEnum", 0));

        // The second half reports the process as being in the foreground, so the tap finds a chat
        // already open.
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ImLoginTest.loginThroughScreen();
        P2PMessageActivity.start(messagesTab(), "im20001", UiKitManager.getSessionOptions(), null, "20001", true, "");
        Activity chat = started(P2PMessageActivity.class);
        // The chat must be the current activity for IMTransferActivity to return to it instead of
        // opening the tab.
        assertTrue(IMExitApplication.getInstance().getCurrentActivity() == chat);
        Activity transfer = Robolectric.buildActivity(IMTransferActivity.class, tap).setup().get();
        assertTrue(transfer.isFinishing());
    }
}
