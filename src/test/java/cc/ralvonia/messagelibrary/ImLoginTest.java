package cc.ralvonia.messagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altato.activity.MainAppActivityNew;

/**
 * J25: the login screen logs into IM with the token the server issued; logging out and a kick end it.
 * J26: the messages tab shows the server's notice, its badge and the chats.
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
        // the main screen's badge on the tab: the notice and the message
        android.view.View badge = a.findViewById(R.id.tip_im_not_read_msg);
        StandIn.await(() -> badge.getVisibility() == android.view.View.VISIBLE
                && "2".equals(((TextView) badge.findViewById(R.id.txtCount)).getText().toString()));
    }
}
