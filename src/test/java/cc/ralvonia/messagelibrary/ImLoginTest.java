package cc.ralvonia.messagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;

import com.altato.AppHelper;
import com.altato.LoginHelper;
import com.altato.activity.CLoginActivity;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.netease.nimlib.sdk.StatusCode;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altato.activity.MainAppActivityNew;

/**
 * The login screen logs into IM with the token the server issued; logging out and a kick end it.
 * The messages tab shows the server's notice, its badge and the chats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ImLoginTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    /** The SDKs start as after the user's consent. */
    @Before
    public void consent() {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
    }

    @After
    public void freshClient() {
        NimCore.reset();
    }

    /** Logs in through the login screen, which logs into IM too. */
    public static void loginThroughScreen() throws Exception {
        loginThroughScreen("13800000001", "pass1234");
    }

    public static void loginThroughScreen(String phone, String password) throws Exception {
        Activity a = Robolectric.buildActivity(CLoginActivity.class).setup().get();
        ((LineEditView) a.findViewById(R.id.edt_phone_username)).setText(phone);
        ((LineEditView) a.findViewById(R.id.edt_vercode_pwd)).setText(password);
        ((OnlyCheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        // The login screen goes on to its next screen after the IM login, so both are waited for.
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.LOGINED && a.isFinishing());
    }

    @Test
    public void loginScreenLogsIntoImAndLogoutEndsIt() throws Exception {
        loginThroughScreen();
        String accid = NimCore.get().getAccount();
        assertEquals(NimServer.get().getToken(accid), com.altato.ImCredentials.getToken());
        Context ctx = RuntimeEnvironment.getApplication();
        LoginHelper.logout(ctx);
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.UNLOGIN);
        assertNull(NimCore.get().getAccount());
    }

    @Test
    public void kickOutLogsOut() throws Exception {
        loginThroughScreen();
        NimServer.get().sendMessage("im20001", NimCore.get().getAccount(), "text", "明天来面试", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class)
                .putExtra("BottomClickEnum", 4);
        Activity a = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup().get();
        android.view.View badge = a.findViewById(R.id.tip_im_not_read_msg);
        StandIn.await(() -> badge.getVisibility() == android.view.View.VISIBLE);
        NimServer.get().kick(NimCore.get().getAccount());
        StandIn.await(() -> NimCore.get().getStatus() == StatusCode.UNLOGIN);
        assertTrue(com.altato.ImCredentials.getToken().isEmpty());
        // the tab asks to log in, and the main screen's badge goes with the chats
        StandIn.await(() -> "登录后查看消息".equals(text(a, R.id.nim_recent_empty)));
        assertEquals(android.view.View.GONE, badge.getVisibility());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsChatsNoticeAndUnread() throws Exception {
        loginThroughScreen();
        // The server's own events: a system notice about an application, then the employer's message.
        NimServer.get().sendNotification("system", NimCore.get().getAccount(), "{\"myattach\":\"{\\\"notic_type\\\":102,"
                + "\\\"sub_type\\\":\\\"203\\\",\\\"message_title\\\":\\\"报名成功\\\",\\\"job_id\\\":9001}\"}");
        NimServer.get().sendMessage("im20001", NimCore.get().getAccount(), "text", "明天来面试", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class)
                .putExtra("BottomClickEnum", 4);
        Activity a = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup().get();
        StandIn.await(() -> "报名成功".equals(text(a, R.id.tv_system_notification_content)));
        StandIn.await(() -> "1".equals(text(a, R.id.df_system_notification_unread_number_tip)));
        RecyclerView list = a.findViewById(R.id.nim_recent_list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // the chats take the room below the notices
        StandIn.await(() -> list.getHeight() > 0);
        assertEquals(1, NimCore.get().queryRecentContactsBlock().get(0).getUnreadCount());
        assertEquals("明天来面试", NimCore.get().queryRecentContactsBlock().get(0).getContent());
        // the row reads left to right: name and message from the row's left, time and count at its right
        StandIn.layOut(a);
        android.view.View row = list.getChildAt(0);
        Rect at = StandIn.box(row), name = StandIn.box(row.findViewById(R.id.nim_recent_name));
        Rect time = StandIn.box(row.findViewById(R.id.nim_recent_time));
        assertEquals(at.left + row.getPaddingLeft(), name.left);
        assertEquals(name.left, StandIn.box(row.findViewById(R.id.nim_recent_digest)).left);
        assertEquals(at.right - row.getPaddingRight(), time.right);
        assertTrue(name.right < time.left);
        // the main screen's badge on the tab: the notice and the message
        android.view.View badge = a.findViewById(R.id.tip_im_not_read_msg);
        StandIn.await(() -> badge.getVisibility() == android.view.View.VISIBLE
                && "2".equals(((TextView) badge.findViewById(R.id.txtCount)).getText().toString()));
    }

    /** A long press on a chat offers 置顶 and 删除 (取消置顶 once stuck), and the rows follow. */
    @Test
    public void longPressSticksChatOnTopAndDeletesIt() throws Exception {
        // another user, so that the other tests' user keeps one chat
        loginThroughScreen("13800000002", "secret99");
        NimServer.get().sendMessage("im20002", NimCore.get().getAccount(), "text", "周末有空吗", null);
        NimServer.get().sendMessage("im20001", NimCore.get().getAccount(), "text", "明天来面试", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class)
                .putExtra("BottomClickEnum", 4);
        Activity a = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.nim_recent_list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2 && list.getHeight() > 0);
        String lower = name(a, list, 1), upper = name(a, list, 0);
        longPress(a, list, 1);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_content).getRootView(), "置顶");
        StandIn.await(() -> lower.equals(name(a, list, 0)));
        longPress(a, list, 0);
        android.view.View menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content).getRootView();
        assertTrue(StandIn.visibleTexts(menu).contains("取消置顶"));
        StandIn.tap(menu, "删除");
        StandIn.await(() -> list.getAdapter().getItemCount() == 1 && upper.equals(name(a, list, 0)));
    }

    private static String name(Activity a, RecyclerView list, int row) {
        StandIn.layOut(a);
        return ((TextView) list.getChildAt(row).findViewById(R.id.nim_recent_name)).getText().toString();
    }

    /** A finger held on the row past the long-press time. */
    private static void longPress(Activity a, RecyclerView list, int row) {
        StandIn.layOut(a);
        Rect box = StandIn.box(list.getChildAt(row));
        android.view.View root = a.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
