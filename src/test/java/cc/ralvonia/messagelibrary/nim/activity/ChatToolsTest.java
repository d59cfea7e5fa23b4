package cc.ralvonia.messagelibrary.nim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cc.ralvonia.messagelibrary.ImLoginTest;
import cc.ralvonia.messagelibrary.nim.adapter.IMSetCommonWordAdapter;

import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.commonwords.CommonWordsAdapter;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.entity.IMEntPushParttimeJobCardEntity;
import com.altato.enterprise.activity.EditComLanguageActivity;
import com.altato.UiKitManager;
import com.altato.lib.ShortCutLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.AppHelper;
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

/**
 * The chat's tools: blacklist in the chat's "more" screen, picking a job to send, the common words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ChatToolsTest {
    /**
     * The peer's IM account: the session id given to the more screen and the second party in every
     * blacklist and history check.
     */
    private static final String EMPLOYER = "im20001";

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
        // Runs after initSdks so the application it writes into the router is the one left in
        // place for this test.
        routerOnThisApp();
    }

    @After
    public void freshClient() {
        // Both are reset so a login, blacklist entry or message from one test is not seen by the
        // next; blacklistHoldsAcrossLogins resets only the client mid-test, so the server's
        // blacklist survives there.
        NimCore.reset();
        NimServer.reset();
    }

    /**
     * Each test is a new install: the router (started once a process) starts the routes the app opens without a
     * context from this test's application, and the IM database is opened anew in its files.
     */
    public static void routerOnThisApp() throws Exception {
        // mContext is a static field of the router's internal class, so set() is given null as the
        // target object.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field database = IMDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        // Clearing the singleton makes the next database access create a new instance, which then
        // opens in this test's files.
        database.set(null, null);
    }

    /** The screen a route opens (the router starts it from a background thread). */
    static <T extends Activity> T open(Postcard route, Class<T> screen) throws InterruptedException {
        // Discards screens already queued, so the first matching intent found afterwards comes
        // from this navigation.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        route.navigation(RuntimeEnvironment.getApplication());
        return started(screen);
    }

    /** The screen the app started last, once it has (the router starts screens from a background thread). */
    static <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        // setup() runs create, start and resume, so the returned screen has its views and first
        // loads under way.
        return Robolectric.buildActivity(screen, startedIntent(screen)).setup().get();
    }

    /** (Screens the login started late, as the user's first one, are passed over.) */
    public static Intent startedIntent(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array, because the lambda may only capture an effectively final variable
        // but must hand the intent out.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each poll drops a non-matching
        // screen and the wait goes on. Example: with a late screen from the login queued before
        // IMMoreActivity, the first poll takes the login's screen and fails, and a later poll
        // returns IMMoreActivity.
        StandIn.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** The chat's "more" button opens the screen with the peer's account. */
    private static IMMoreActivity openMore() throws InterruptedException {
        return open(ARouter.getInstance().build("/IM/IMMoreActivity").withString("sessionId", EMPLOYER), IMMoreActivity.class);
    }

    private static void confirm(FragmentActivity a, String tag) {
        // The dialog fragment is added through a queued transaction; without idling first,
        // findFragmentByTag returns null and the cast call throws.
        shadowIdle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog()
                .findViewById(R.id.btn_end_default_confirm).performClick();
    }

    private static void shadowIdle() {
        // Runs the main looper's tasks that are due now, such as pending fragment transactions and
        // adapter updates.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void blacklistHoldsAcrossLogins() throws Exception {
        ImLoginTest.loginThroughScreen();
        String me = NimCore.get().getAccount();
        IMMoreActivity more = openMore();
        more.findViewById(R.id.rl_blacklist).performClick();
        // Adding to the blacklist goes through a confirmation dialog, so the row's click alone
        // changes nothing.
        confirm(more, "BlackListDialog");
        StandIn.await(() -> NimServer.get().isBlacklisted(me, EMPLOYER));
        // The switch records its state in its tag: "1" for blacklisted, "0" for not.
        assertEquals("1", more.findViewById(R.id.iv_blacklist_switch).getTag());

        // a new login on a fresh client: the switch still shows the blacklist
        NimCore.reset();
        ImLoginTest.loginThroughScreen();
        IMMoreActivity again = openMore();
        assertEquals("1", again.findViewById(R.id.iv_blacklist_switch).getTag());
        // removing needs no confirmation
        again.findViewById(R.id.rl_blacklist).performClick();
        StandIn.await(() -> !NimServer.get().isBlacklisted(me, EMPLOYER));
        assertEquals("0", again.findViewById(R.id.iv_blacklist_switch).getTag());
    }

    /** The words the list shows, in order. */
    private static List<String> words(IMSetCommonWordActivity set) {
        List<String> out = new ArrayList<>();
        SwipeRecyclerView list = set.findViewById(R.id.rl_common_word);
        // Reads the adapter's data rather than the visible rows, so rows off screen are counted
        // too; getOriginAdapter is used because the swipe list wraps the adapter.
        for (IMCommonWordEntity.AccountCommonWordsBean w : ((IMSetCommonWordAdapter) list.getOriginAdapter()).getData()) {
            out.add(w.getCommonWords());
        }
        return out;
    }

    /** The screen that the one under it started for a result. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // Peeks first so nothing is consumed while no screen has been started for a result; a
        // non-matching intent is then taken and dropped and the wait goes on.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && screen.getName().equals((intent[0] = shadowOf(from).getNextStartedActivityForResult().intent).getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    @Test
    public void addedCommonWordShowsAfterReload() throws Exception {
        ImLoginTest.loginThroughScreen();
        // a chat opened from the messages tab is underneath
        Activity tab = Robolectric.buildActivity(com.altato.activity.MainAppActivityNew.class, new Intent(RuntimeEnvironment.getApplication(),
                com.altato.activity.MainAppActivityNew.class).putExtra("BottomClickEnum", 4)).setup().get();
        // The chat is started from the messages tab so that it is open underneath when the common
        // words change.
        P2PMessageActivity.start(tab, EMPLOYER, UiKitManager.getSessionOptions(), null, "20001", true, "");
        P2PMessageActivity chat = started(P2PMessageActivity.class);
        View panelButton = chat.findViewById(R.id.nim_common_words_button);
        // The panel button becomes visible once the chat has its common words, which marks the
        // chat's first load as done.
        StandIn.await(() -> panelButton.getVisibility() == View.VISIBLE);
        IMSetCommonWordActivity set = open(ARouter.getInstance().build("/IM/IMSetCommonWordActivity"), IMSetCommonWordActivity.class);
        StandIn.await(() -> words(set).contains("我周末都有时间"));
        int before = words(set).size();

        set.findViewById(R.id.tv_end).performClick();
        IMAddCommonWordActivity add = openForResult(set, IMAddCommonWordActivity.class);
        ((EditText) add.findViewById(R.id.edit_common_word)).setText(" 明天可以到岗 ");
        assertEquals("6", ((TextView) add.findViewById(R.id.tv_already_input_num)).getText().toString());
        add.findViewById(R.id.tv_end).performClick();
        StandIn.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Robolectric does not pass a finished screen's result on by itself, so it is delivered to
        // the list screen here.
        shadowOf(set).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        StandIn.await(() -> words(set).size() == before + 1);
        // The new word is appended, so it sits at index before, the old size.
        assertEquals("明天可以到岗", words(set).get(before));
        // the chat loaded its words again
        CommonWordsAdapter panel = (CommonWordsAdapter) ((RecyclerView) chat.findViewById(R.id.rl_common_word)).getAdapter();
        StandIn.await(() -> panel.getData().stream().anyMatch(w -> "明天可以到岗".equals(w.getCommonWords())));
    }

    private static IMEntPushParttimeJobCardEntity.JobListBean job(int id, String title) {
        // A minimal job entry for the picker; the tests check only its id and title.
        IMEntPushParttimeJobCardEntity.JobListBean job = new IMEntPushParttimeJobCardEntity.JobListBean();
        job.setJob_id(id);
        job.setJob_title(title);
        job.setJob_salary("150元/天");
        job.setShelf_mode(1);
        job.setJob_classify_type(2);
        return job;
    }

    /** The job picker as the chat's "post a job" opens it: the jobs, and the peer's account id. */
    private static IMJobElectActivity openJobElect() throws InterruptedException {
        // The job list goes in as an object extra, with the peer's account id alongside.
        return open(ARouter.getInstance().build("/Login/IMJobElectActivity")
                .withObject("data", Arrays.asList(job(9001, "周末超市促销员"), job(9002, "餐厅服务员（晚班）")))
                .withString("accountId", "20001"), IMJobElectActivity.class);
    }

    @Test
    public void pickedJobGoesIntoTheChat() throws Exception {
        ImLoginTest.loginThroughScreen();
        String me = NimCore.get().getAccount();
        IMJobElectActivity elect = openJobElect();
        RecyclerView list = elect.findViewById(R.id.recyclerView);
        shadowIdle();
        // Idling the looper lets the list bind both jobs before it is counted.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second job, 餐厅服务员（晚班）, whose title the sent card's attachment is then
        // checked for.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        elect.findViewById(R.id.tv_end).performClick();
        assertTrue(elect.isFinishing());
        // Exactly one message is expected, since the IM server is reset after every test and
        // nothing else is sent here.
        StandIn.await(() -> NimServer.get().history(me, EMPLOYER).size() == 1);
        assertTrue(NimServer.get().history(me, EMPLOYER).get(0).optString("attach").contains("餐厅服务员（晚班）"));
        // the card reaches the chat list of the user's own client
        StandIn.await(() -> !NimCore.get().queryRecentContactsBlock().isEmpty());
        assertEquals(EMPLOYER, NimCore.get().queryRecentContactsBlock().get(0).getContactId());
    }

    @Test
    public void newQuickReplyIsSavedAndComesBack() throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000002", "secret99");
        // The quick-reply panel is built on its own, without a chat around it; its edit button
        // starts the editor.
        ShortCutLayout panel = new ShortCutLayout(RuntimeEnvironment.getApplication());
        panel.findViewById(R.id.img_edit).performClick();
        EditComLanguageActivity edit = Robolectric.buildActivity(EditComLanguageActivity.class,
                StandIn.next(EditComLanguageActivity.class)).setup().get();
        ListView list = edit.findViewById(R.id.lvData);
        StandIn.await(() -> list.getAdapter() != null);
        int before = list.getAdapter().getCount();

        edit.findViewById(R.id.img_creat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText("周末两天都可以");
        dialog.findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> list.getAdapter().getCount() == before + 1);
        edit.onBackPressed();
        StandIn.await(edit::isFinishing);
        // The server copy is checked only after the editor has finished, once the added reply has
        // been listed.
        assertTrue(StandIn.server().state.find("users", "id", 10002).get("custom_info").getAsString()
                .contains("周末两天都可以"));

        // opened again, the list comes from the server; the chat's panel reads the saved copy
        EditComLanguageActivity again = Robolectric.buildActivity(EditComLanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditComLanguageActivity.class)).setup().get();
        ListView list2 = again.findViewById(R.id.lvData);
        StandIn.await(() -> StandIn.visibleTexts(list2).contains("周末两天都可以"));
        // setData reloads the panel, which reads the copy saved on this device, not the server.
        panel.setData();
        assertTrue(panel.getQuickReplies().contains("周末两天都可以"));
    }

    /** The pencil opens the word in the editor (handed over as JSON by the router); the change is listed after reload. */
    @Test
    public void editedCommonWordShowsAfterReload() throws Exception {
        ImLoginTest.loginThroughScreen();
        IMSetCommonWordActivity set = open(ARouter.getInstance().build("/IM/IMSetCommonWordActivity"), IMSetCommonWordActivity.class);
        SwipeRecyclerView list = set.findViewById(R.id.rl_common_word);
        // The first row must be bound and laid out before the touch, since the pencil is found
        // through that row's view holder.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        StandIn.layOut(set);
        StandIn.touch(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_common_word));
        IMAddCommonWordActivity edit = openForResult(set, IMAddCommonWordActivity.class);
        EditText field = edit.findViewById(R.id.edit_common_word);
        assertEquals("你好，请问这个兼职还招人吗？", field.getText().toString());
        field.setText("你好，这个兼职还招人吗？");
        edit.findViewById(R.id.tv_end).performClick();
        StandIn.await(edit::isFinishing);
        // As in addedCommonWordShowsAfterReload, the result is handed back by hand so the list
        // reloads.
        shadowOf(set).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        StandIn.await(() -> "你好，这个兼职还招人吗？".equals(words(set).get(0)));
    }

    /** Blank input is refused where it is typed: a common word, a quick reply, a job not picked. */
    @Test
    public void emptyInputsAreRefused() throws Exception {
        ImLoginTest.loginThroughScreen();
        String me = NimCore.get().getAccount();
        // Counted before any input, so the final check proves nothing was saved for user 10001.
        int words = StandIn.server().state.findAll("common_words", "user_id", 10001).size();
        IMAddCommonWordActivity add = open(ARouter.getInstance().build("/IM/IMAddCommonWordActivity"), IMAddCommonWordActivity.class);
        ((EditText) add.findViewById(R.id.edit_common_word)).setText("   ");
        add.findViewById(R.id.tv_end).performClick();
        // The three spaces count as blank; the screen stays open with a toast instead of
        // finishing.
        assertEquals("常用语不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        EditComLanguageActivity edit = Robolectric.buildActivity(EditComLanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditComLanguageActivity.class)).setup().get();
        StandIn.await(() -> ((ListView) edit.findViewById(R.id.lvData)).getAdapter() != null);
        edit.findViewById(R.id.img_creat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's field is left empty; the toast shows and the dialog stays open.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("请填写常用语", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        IMJobElectActivity elect = openJobElect();
        // Nothing is picked in the list, so the confirm button only shows a toast and the picker
        // stays open.
        elect.findViewById(R.id.tv_end).performClick();
        assertEquals("请选择需要沟通的岗位", ShadowToast.getTextOfLatestToast());
        assertFalse(elect.isFinishing());

        assertEquals(words, StandIn.server().state.findAll("common_words", "user_id", 10001).size());
        // The history is empty because the job picker was refused and the IM server starts each
        // test empty.
        assertTrue(NimServer.get().history(me, EMPLOYER).isEmpty());
    }

    /** Offline, the blacklist row only says so; the switch and the IM server's list stay as they were. */
    @Test
    public void offlineBlacklistTapChangesNothing() throws Exception {
        ImLoginTest.loginThroughScreen();
        String me = NimCore.get().getAccount();
        IMMoreActivity more = openMore();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline before the row is tapped.
        shadowOf(cm).setActiveNetworkInfo(null);
        more.findViewById(R.id.rl_blacklist).performClick();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // The switch keeps its "0" tag and the server keeps no entry, so the offline tap sent no
        // request.
        assertEquals("0", more.findViewById(R.id.iv_blacklist_switch).getTag());
        assertFalse(NimServer.get().isBlacklisted(me, EMPLOYER));
    }
}
