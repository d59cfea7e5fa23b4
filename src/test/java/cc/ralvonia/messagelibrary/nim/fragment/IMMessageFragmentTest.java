package cc.ralvonia.messagelibrary.nim.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.ImLoginTest;

import com.altato.AppHelper;
import com.altato.activity.MainAppActivityNew;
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

/** J26: the messages tab lists the chats the server delivered, the latest system notice and unread counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class IMMessageFragmentTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    @Before
    public void consent() {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
    }

    @After
    public void freshClient() {
        NimCore.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsChatsNoticeAndUnread() throws Exception {
        ImLoginTest.loginThroughScreen();
        // Applying from a job's page: the server sends a notice and puts the job card into the chat.
        IMHelper.enrollJob(RuntimeEnvironment.getApplication(), 9001, true, "20001", false, null, null);
        StandIn.await(() -> NimCore.get().service(com.netease.nimlib.sdk.msg.MsgService.class)
                .queryRecentContactsBlock().size() == 1);
        NimServer.get().sendMessage("im20001", NimCore.get().getAccount(), "text", "明天来面试", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAppActivityNew.class)
                .putExtra("BottomClickEnum", 4);
        Activity a = Robolectric.buildActivity(MainAppActivityNew.class, intent).setup().get();
        StandIn.await(() -> "报名成功".equals(text(a, R.id.tv_system_notification_content)));
        StandIn.await(() -> "1".equals(text(a, R.id.df_system_notification_unread_number_tip)));
        RecyclerView list = a.findViewById(R.id.nim_recent_list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, NimCore.get().queryRecentContactsBlock().get(0).getUnreadCount());
        assertEquals("明天来面试", NimCore.get().queryRecentContactsBlock().get(0).getContent());
    }
}
