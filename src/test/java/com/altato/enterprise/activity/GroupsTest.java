/*
 * Covers the group screens by checking the StandIn server's tables and the NimServer team lists
 * together. The screens are GroupMemberActivity as owner, as a seeker who quits and for a group
 * above forty members; GroupSendActivity and EntNoticeActivity for notices; and UserChatActivity
 * with the messages tab over the local ChatUtil database. Tests other than the owner test seed
 * their own group through addGroup, so each changes a distinct group id. Effects are checked in
 * three places: server rows, NIM team members, and the texts visible on screen. Confirmations
 * press the latest AlertDialog's positive button, and screens the app starts are taken with
 * StandIn.next and rebuilt with Robolectric. awaitLater moves the main looper clock while polling,
 * for steps that only happen after a timed result dialog.
 */
package com.altato.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.altato.ChatSender;
import com.altato.HomeTabType;
import com.altato.MessageType;
import com.altato.MessageType2;
import com.altato.NotificationType;
import com.altato.UserPrefs;
import com.altato.activity.MainAppActivityNew;
import com.altato.fragments.HomeListsTest;
import com.altato.user.activity.UserChatActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.jkzhaopin.sqlite.ChatUtil;
import com.ixnotro.stubserver.State;
import com.netease.nimlib.standin.NimServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Groups: the group's members as the server keeps them, removing, quitting and dismissing (server and NIM
 * team alike), the employer's notices to a job's students, and the old chat screen over the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * The application context; it is the same object for every test instance.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private void signInEmployer() {
        // Signs in with the 13900000001 account and then stores login type "3". The owner and
        // notice tests use this pair.
        StandIn.signIn(ctx, "13900000001", "entpass1");
        UserPrefs.setLoginType(ctx, "3");
    }

    private GroupMemberActivity openGroup(long groupId) {
        // The id is passed as a long extra, so the receiving screen must read it as a long.
        Intent intent = new Intent(ctx, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        return Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
    }

    private static List<String> texts(Activity a) {
        // Reads the whole window from the decor view rather than a single list.
        return StandIn.visibleTexts(a.getWindow().getDecorView());
    }

    private static List<Integer> members(int groupId) {
        List<Integer> ids = new ArrayList<>();
        // Returns the account ids of each im_group_members row of the group, in table order; the
        // list is empty once the group has no members.
        for (JsonObject m : StandIn.server().state.findAll("im_group_members", "group_id", groupId)) {
            ids.add(m.get("account_id").getAsInt());
        }
        return ids;
    }

    /** A group of the employer's besides the seeded one, so that each test changes its own. */
    private static void addGroup(int id, int... accountIds) {
        // Adds one im_groups row and one member row per account. owner_id is fixed at 20001. The
        // uuid is "g-" plus the id, e.g. 302 gives "g-302", the name the tests pass to
        // NimServer.teamMembers.
        State state = StandIn.server().state;
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("uuid", "g-" + id);
        g.addProperty("name", "兼职群" + id);
        g.addProperty("owner_id", 20001);
        state.table("im_groups").add(g);
        for (int accountId : accountIds) {
            JsonObject m = new JsonObject();
            m.addProperty("group_id", id);
            m.addProperty("account_id", accountId);
            state.table("im_group_members").add(m);
        }
    }

    private static void confirm() throws Exception {
        // getLatestDialog may return a plain Dialog, hence the instanceof check before the cast.
        // The button is pressed only once the dialog is showing.
        StandIn.await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && ShadowAlertDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits with the clock running, for what follows the result dialog's display time. */
    private static void awaitLater(BooleanSupplier condition) throws Exception {
        // Each poll first moves the main looper clock on by 200 ms, so delayed posted work runs.
        // For example, a step delayed by one second runs within about five polls.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static boolean started(Class<?> activity) {
        // peekNextStartedActivity looks at the next intent without removing it, so a following
        // StandIn.next can still take the same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(activity.getName());
    }

    @Test
    public void ownerSeesMembersRemovesOneAndDismissesTheGroup() throws Exception {
        signInEmployer();
        GroupMemberActivity group = openGroup(301);
        // Group 301 comes from the server's seed; its count of 3 and the member names are read
        // from server rows.
        StandIn.await(() -> texts(group).containsAll(Arrays.asList("群成员(3)", "雇主—王经理", "张三", "李四", "解散群组")));

        // 编辑 is clicked first. The tile holding 李四 is that text's parent view, and its img_delete
        // is clicked.
        HomeListsTest.findText(group.getWindow().getDecorView(), "编辑").performClick();
        View tile = (View) HomeListsTest.findText(group.getWindow().getDecorView(), "李四").getParent();
        tile.findViewById(R.id.img_delete).performClick();
        confirm();
        // The removal is seen as account 10002 leaving im_group_members. The NIM team g-301 must
        // then hold exactly im20001 and im10001, in that order.
        StandIn.await(() -> !members(301).contains(10002));
        assertEquals(Arrays.asList("im20001", "im10001"), NimServer.get().teamMembers("g-301"));
        // The tile disappears only after the result dialog's display time, so the clock has to be
        // advanced.
        awaitLater(() -> !texts(group).contains("李四"));

        // On the owner's screen tv_out dismisses the group: the group row and all member rows go,
        // and the NIM team no longer exists (null).
        group.findViewById(R.id.tv_out).performClick();
        confirm();
        StandIn.await(() -> StandIn.server().state.find("im_groups", "id", 301) == null);
        assertTrue(members(301).isEmpty());
        assertNull(NimServer.get().teamMembers("g-301"));
        awaitLater(() -> started(MainAppActivityNew.class));
        // The return to MainAppActivityNew carries BottomClickEnum. A missing extra gives -1,
        // which cannot equal the messages tab code.
        assertEquals(HomeTabType.Msg.getCode(), StandIn.next(MainAppActivityNew.class).getIntExtra("BottomClickEnum", -1));
    }

    @Test
    public void seekerQuitsAndIsThenNoLongerLetIn() throws Exception {
        // Group 302 holds the owner and account 10002, the seeker signed in next.
        addGroup(302, 20001, 10002);
        StandIn.signIn(ctx, "13800000002", "secret99");
        GroupMemberActivity group = openGroup(302);
        StandIn.await(() -> texts(group).containsAll(Arrays.asList("李四", "退出群聊")));
        // A group message is stored locally under group "302" before quitting, so the later zero
        // count shows that quitting deletes it.
        ChatUtil.addMsgDataToSqlite(ctx, "10002", "20001", MessageType.Txt, new JSONObject().put("message", "大家好"),
                null, ChatSender.Friend, null, MessageType2.Group, 0, "302");
        group.findViewById(R.id.tv_out).performClick();
        confirm();
        StandIn.await(() -> !members(302).contains(10002));
        assertEquals(Arrays.asList("im20001"), NimServer.get().teamMembers("g-302"));
        awaitLater(() -> started(MainAppActivityNew.class));
        // the group's chats go from the phone
        assertEquals(0, new ChatUtil(ctx).getCount("GroupId = 302"));
        // This consumes the first return intent, so the wait on the second visit matches only its
        // own start.
        StandIn.next(MainAppActivityNew.class);

        // errCode 80: the screen says so and goes back to the messages tab
        openGroup(302);
        // The toast and the return to the main screen are awaited together, since both follow the
        // same refused load.
        StandIn.await(() -> ShadowToast.showedToast("您已经不在该群里面") && started(MainAppActivityNew.class));
        assertEquals(HomeTabType.Msg.getCode(), StandIn.next(MainAppActivityNew.class).getIntExtra("BottomClickEnum", -1));
    }

    @Test
    public void aGroupOfMoreThanFortyShowsFortyAndListsAllFromMore() throws Exception {
        // Builds 41 ids: 20001, 10001, and 39 new users 30002 to 30040 named 兼客2 to 兼客40. Each new
        // user is added to users so its name can be shown.
        int[] ids = new int[41];
        ids[0] = 20001;
        ids[1] = 10001;
        for (int i = 2; i < ids.length; i++) {
            ids[i] = 30000 + i;
            JsonObject u = new JsonObject();
            u.addProperty("id", ids[i]);
            u.addProperty("true_name", "兼客" + i);
            u.addProperty("profile_url", "");
            StandIn.server().state.table("users").add(u);
        }
        addGroup(304, ids);
        StandIn.signIn(ctx, "13800000001", "pass1234");
        GroupMemberActivity group = openGroup(304);
        // 40 tiles are expected: 20001, 10001 and 兼客2 to 兼客39 (2 + 38). So 兼客39 must be visible
        // and 兼客40 must not.
        StandIn.await(() -> texts(group).containsAll(Arrays.asList("群成员(41)", "兼客39")));
        assertFalse(texts(group).contains("兼客40"));
        View more = group.findViewById(R.id.ll_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        // ll_more starts GroupMemberListActivity, which is rebuilt from its intent and must list
        // all 41 members.
        more.performClick();
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class,
                StandIn.next(GroupMemberListActivity.class)).setup().get();
        ListView rows = list.findViewById(R.id.lvData);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 41);
        // the employer's row opens the employer's page
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("20001", StandIn.next(CompanyDetailActivity.class).getStringExtra("accountId"));
    }

    @Test
    public void noticesReachTheJobsStudentsAndAreKeptOnThePhone() throws Exception {
        signInEmployer();
        Intent intent = new Intent(ctx, GroupSendActivity.class);
        intent.putExtra("parttimeId", 9002);
        GroupSendActivity send = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
        // The screen is laid out before img_send is touched. With empty content, the expected
        // result is a toast and no ent_notices row.
        StandIn.touch(StandIn.layOut(send).findViewById(R.id.img_send));
        StandIn.await(() -> "请输入消息内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandIn.server().state.rows("ent_notices").isEmpty());

        ((EditText) send.findViewById(R.id.editContent)).setText("明天早上八点集合");
        StandIn.touch(StandIn.layOut(send).findViewById(R.id.img_send));
        // Exactly one notice is stored for job 9002, addressed to [10001].
        StandIn.await(() -> StandIn.server().state.rows("ent_notices").size() == 1);
        JsonObject notice = StandIn.server().state.find("ent_notices", "job_id", 9002);
        assertEquals("明天早上八点集合", notice.get("content").getAsString());
        assertEquals("[10001]", notice.get("to").toString());
        // Asks NimServer for im10001's events from 0, using that account's token. The notice text
        // among them shows it went out over NIM as well as to the server.
        JSONObject sync = NimServer.get().handle("nim_sync", new JSONObject().put("accid", "im10001")
                .put("token", NimServer.get().getToken("im10001")).put("after", 0));
        assertTrue(sync.getJSONArray("events").toString().contains("明天早上八点集合"));
        // The sent notice is listed at once. A second screen built from the same intent must still
        // show it.
        StandIn.await(() -> ((ListView) send.findViewById(R.id.lvData)).getAdapter().getCount() == 1);
        GroupSendActivity again = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
        StandIn.await(() -> texts(again).contains("明天早上八点集合"));

        // EntNoticeActivity: an empty notice is refused on the phone, one to a student who did not apply by the server
        Intent entIntent = new Intent(ctx, EntNoticeActivity.class);
        entIntent.putExtra("parttimeId", 9002);
        entIntent.putExtra("idList", new String[] {"10002"});
        EntNoticeActivity ent = Robolectric.buildActivity(EntNoticeActivity.class, entIntent).setup().get();
        // With no text entered, the send is refused on the phone with a toast.
        ent.findViewById(R.id.txtImSend).performClick();
        StandIn.await(() -> "请输入通知内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ent.findViewById(R.id.editContent)).setText("请带好身份证");
        ent.findViewById(R.id.txtImSend).performClick();
        StandIn.await(() -> "没有可通知的兼客".equals(ShadowToast.getTextOfLatestToast()));
        // The refused notice leaves the screen open and adds no row.
        assertFalse(ent.isFinishing());
        // The intent is reused with idList replaced, and a new screen is built because the first
        // one stays open. On success that screen finishes, and the count reaches 2: the
        // GroupSendActivity notice plus this one.
        entIntent.putExtra("idList", new String[] {"10001"});
        EntNoticeActivity ent2 = Robolectric.buildActivity(EntNoticeActivity.class, entIntent).setup().get();
        ((EditText) ent2.findViewById(R.id.editContent)).setText("请带好身份证");
        ent2.findViewById(R.id.txtImSend).performClick();
        StandIn.await(ent2::isFinishing);
        assertEquals(2, StandIn.server().state.rows("ent_notices").size());
    }

    @Test
    public void chatWithTheGroupsEmployerIsKeptInTheLocalDatabase() throws Exception {
        // Group 303 holds the owner 20001 and seeker 10001, who signs in next.
        addGroup(303, 20001, 10001);
        StandIn.signIn(ctx, "13800000001", "pass1234");
        GroupMemberActivity group = openGroup(303);
        StandIn.await(() -> texts(group).contains("雇主—王经理"));
        ((View) HomeListsTest.findText(group.getWindow().getDecorView(), "雇主—王经理").getParent()).performClick();
        CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class,
                StandIn.next(CompanyDetailActivity.class)).setup().get();
        // isShown also needs every parent to be visible, so this waits until the button is really
        // on screen.
        StandIn.await(() -> company.findViewById(R.id.img_to_im).isShown());
        StandIn.touch(StandIn.layOut(company).findViewById(R.id.img_to_im));
        Intent chatIntent = StandIn.next(UserChatActivity.class);
        UserChatActivity chat = Robolectric.buildActivity(UserChatActivity.class, chatIntent).setup().get();
        StandIn.await(() -> texts(chat).contains("上海星辰商贸有限公司"));

        // With an empty field, the send is refused with a toast before any text is typed.
        StandIn.touch(StandIn.layOut(chat).findViewById(R.id.img_send));
        StandIn.await(() -> "请输入消息内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问周六还缺人吗");
        StandIn.touch(StandIn.layOut(chat).findViewById(R.id.img_send));
        StandIn.await(() -> texts(chat).contains("请问周六还缺人吗"));
        // img_bq makes the ll_facechoose panel visible.
        StandIn.touch(StandIn.layOut(chat).findViewById(R.id.img_bq));
        StandIn.await(() -> chat.findViewById(R.id.ll_facechoose).getVisibility() == View.VISIBLE);

        // A RalvoNia message of notice type TurnToJobDetail, from 20001 to 10001 with no group id,
        // is written straight into the local database. The chat rebuilt from the same intent must
        // then show it next to the text sent earlier.
        ChatUtil.addMsgDataToSqlite(ctx, "10001", "20001", MessageType.Txt, new JSONObject().put("message", "周六的岗位")
                .put("notice_type", NotificationType.TurnToJobDetail.getCode()), null, ChatSender.Friend, null,
                MessageType2.RalvoNia, 0, null);
        UserChatActivity again = Robolectric.buildActivity(UserChatActivity.class, chatIntent).setup().get();
        StandIn.await(() -> texts(again).contains("请问周六还缺人吗") && texts(again).contains("上海星辰商贸有限公司"));
        // drawn at 1080x1920, the employer's notice ends in 查看详情 and its arrow, side by side
        View screen = StandIn.layOut(again);
        View detail = HomeListsTest.findText(screen, "查看详情");
        View more = ((View) detail.getParent()).findViewById(R.id.img_more);
        assertTrue(detail.getWidth() > 0 && detail.getHeight() > 0 && more.getWidth() > 0 && more.getHeight() > 0);
        // StandIn.box gives each view's rectangle; the two rectangles must not overlap.
        assertFalse(Rect.intersects(StandIn.box(detail), StandIn.box(more)));
    }

    /** A chat started on an employer's page is listed on the messages tab, whose row reopens it. */
    @Test
    public void theMessagesTabListsTheLocalChatAndItsRowReopensIt() throws Exception {
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // The main screen opens on the messages tab and is paused while the chat happens on other
        // screens.
        ActivityController<MainAppActivityNew> main = Robolectric.buildActivity(MainAppActivityNew.class,
                new Intent(ctx, MainAppActivityNew.class).putExtra("BottomClickEnum", HomeTabType.Msg.getCode())).setup();
        main.pause();
        // The intent this starts is taken with StandIn.next and built into the company page.
        CompanyDetailActivity.launch(ctx, 0, "20002", false, true);
        CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class,
                StandIn.next(CompanyDetailActivity.class)).setup().get();
        StandIn.await(() -> company.findViewById(R.id.img_to_im).isShown());
        StandIn.touch(StandIn.layOut(company).findViewById(R.id.img_to_im));
        UserChatActivity chat = Robolectric.buildActivity(UserChatActivity.class,
                StandIn.next(UserChatActivity.class)).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问周末还招人吗");
        StandIn.touch(StandIn.layOut(chat).findViewById(R.id.img_send));
        StandIn.await(() -> texts(chat).containsAll(Arrays.asList("北京优学教育", "请问周末还招人吗")));

        // back on the messages tab, the chat's row; its tap opens the chat again
        main.resume();
        StandIn.await(() -> StandIn.visibleTexts(StandIn.layOut(main.get())).containsAll(
                Arrays.asList("北京优学教育", "请问周末还招人吗")));
        // The row is tapped by its company name. The start may come from delayed work, hence
        // awaitLater.
        StandIn.tap(main.get().getWindow().getDecorView(), "北京优学教育");
        awaitLater(() -> started(UserChatActivity.class));
        UserChatActivity again = Robolectric.buildActivity(UserChatActivity.class,
                StandIn.next(UserChatActivity.class)).setup().get();
        StandIn.await(() -> texts(again).containsAll(Arrays.asList("北京优学教育", "请问周末还招人吗")));
    }
}
