package cc.ralvonia.messagelibrary.nim.activity;

import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.open;
import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.started;
import static cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.ralvonia.messagelibrary.ImLoginTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.AppHelper;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J29: the notices reached from the messages tab: system notices, 精选, who viewed the resume, WeChat notices, and
 * the screen a notification opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NoticesTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    @Before
    public void consent() throws Exception {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
        ChatToolsTest.routerOnThisApp();
    }

    @After
    public void freshClient() {
        NimCore.reset();
    }

    private static MainAppActivityNew messagesTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class).putExtra("BottomClickEnum", 4);
        MainAppActivityNew tab = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return tab;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the server sends the user's IM account as a notice ({"myattach": notice}). */
    private static void serverNotice(JsonObject notice) {
        JsonObject content = new JsonObject();
        content.addProperty("myattach", notice.toString());
        NimServer.get().sendNotification("system", NimCore.get().getAccount(), content.toString());
    }

    @Test
    public void systemNoticeFromServerIsListedAndRead() throws Exception {
        ImLoginTest.loginThroughScreen();
        JsonObject notice = new JsonObject();
        notice.addProperty("notic_type", 102);
        notice.addProperty("sub_type", "203");
        notice.addProperty("message_title", "报名成功");
        notice.addProperty("message", "你已成功报名 周末超市促销员");
        notice.addProperty("job_id", 9001);
        serverNotice(notice);

        MainAppActivityNew tab = messagesTab();
        StandIn.await(() -> "1".equals(text(tab, R.id.df_system_notification_unread_number_tip)));
        tab.findViewById(R.id.cl_system_notification).performClick();
        IMSystemNoticeActivity notices = started(IMSystemNoticeActivity.class);
        View list = notices.findViewById(R.id.recyclerView);
        StandIn.await(() -> StandIn.visibleTexts(list).contains("报名成功"));
        // read now: the tab's badge goes
        StandIn.await(() -> tab.findViewById(R.id.df_system_notification_unread_number_tip).getVisibility() == View.GONE);
        // the notice opens the user's applications
        list.findViewById(R.id.bottom).performClick();
        assertEquals(UserEnrollMainActivity.class.getName(), startedIntentName());
    }

    private static String startedIntentName() throws InterruptedException {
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
        list.findViewById(R.id.v_first_item).performClick();
        StandIn.await(() -> clickLog() != null);
        assertEquals(7, clickLog().get("carefully_chosenc_id").getAsInt());
        assertEquals(71, clickLog().get("configure_id").getAsInt());
    }

    private static JsonObject clickLog() {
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
        MainAppActivityNew tab = messagesTab();
        tab.findViewById(R.id.tv_who_saw_me).performClick();
        IMWhoSawMeActivity page = started(IMWhoSawMeActivity.class);
        View list = page.findViewById(R.id.rl_ent);
        StandIn.await(() -> StandIn.visibleTexts(list).contains("上海星辰商贸有限公司"));
        list.findViewById(R.id.iv_refresh_resume).performClick();
        StandIn.await(() -> "简历已刷新".equals(ShadowToast.getTextOfLatestToast()));
    }
}
