/*
 * Drives the task screens against the StandIn server inside Robolectric and checks what they show
 * and what they write back. Each test signs in the seeded account, often replays its login with
 * FirstRequest.make, builds an activity and polls with waitFor until its asynchronous requests
 * have filled the views. text and collect flatten a row's TextViews into one string to search, and
 * listsShown counts the contact pages whose list has an adapter. The server runs once for the
 * whole class, so tests that change its shared state restore it in finally.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.altato.UserPrefs;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.FirstRequest;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineTop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Crowd tasks for the user's city, and the referral tasks with their applicants and push setting. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * StandIn.start runs once before any test and StandIn.stop once after the last, so all tests
     * share one server and its state.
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
     * FirstRequest.await idles the main looper 20 ms before each check, and the condition here
     * idles another 20 ms. The clock therefore moves 40 ms per poll, which lets delayed callbacks
     * run, while the 90 s wall-clock limit comes from FirstRequest.await.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        FirstRequest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void crowdTasksOfTheIndexCity() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        // as the home page's task entry (TaskActivity.launch) opens it
        TaskActivity page = Robolectric.buildActivity(TaskActivity.class, new Intent(ctx, TaskActivity.class)).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        // the task open to every city is listed whatever the index city
        waitFor(() -> {
            // Starts past the header views and rechecks the adapter every round, because the page
            // sets it only once its request returns. getView with a null convertView inflates a
            // fresh row, whose texts text() joins.
            for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (text(list.getAdapter().getView(i, null, list)).contains("问卷调查")) return true;
            }
            return false;
        });
    }

    /** The server may list more task entries than the header has images: the page still opens. */
    @Test
    public void moreTaskEntriesThanHeaderImages() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Edits the server's client_global object in place, so the change is live for every later
        // request until finally removes it.
        com.google.gson.JsonObject global = StandIn.server().state.global().getAsJsonObject("client_global");
        com.google.gson.JsonArray entries = new com.google.gson.JsonArray();
        // Five entries, ids 1 to 5 titled 入口1 to 入口5.
        for (int i = 1; i <= 5; i++) {
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            entry.addProperty("special_entry_id", i);
            entry.addProperty("special_entry_title", "入口" + i);
            entries.add(entry);
        }
        global.add("zhai_app_special_entry_list", entries);
        try {
            // The static user info is cleared here and again in finally, so no value held from an
            // earlier test is mixed in.
            com.altato.GlobalState.currentUserInfo = null;
            // fetchGlobalInfo runs on its own thread and the test blocks on it for up to 30 s, so
            // the five entries are loaded before the page is built.
            Executors.newSingleThreadExecutor().submit(() -> com.altato.ServerApi.fetchGlobalInfo(ctx,
                    new com.ralvonia.utillibrary.MainThreadPoster())).get(30, TimeUnit.SECONDS);
            TaskActivity page = Robolectric.buildActivity(TaskActivity.class, new Intent(ctx, TaskActivity.class)).setup().get();
            // headerView is private, so reflection reads it. A tv_money text starting with ￥ shows
            // the header was filled despite the extra entries.
            Field header = TaskActivity.class.getDeclaredField("headerView");
            header.setAccessible(true);
            TextView money = ((View) header.get(page)).findViewById(R.id.tv_money);
            waitFor(() -> money.getText().toString().startsWith("￥"));
        } finally {
            global.remove("zhai_app_special_entry_list");
            com.altato.GlobalState.currentUserInfo = null;
        }
    }

    /**
     * Joins every TextView under v, depth first, each followed by '|'. For example, a row with
     * texts A and B gives "A|B|".
     */
    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void referralTasksShowRewardApplicantsAndTogglePush() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        SocialActivistTaskActivity page = Robolectric.buildActivity(SocialActivistTaskActivity.class,
                new Intent(ctx, SocialActivistTaskActivity.class)).setup().get();
        TextView reward = page.findViewById(R.id.tv_content);
        // The match is exact, so the amount must appear with two decimals, as 20.00.
        waitFor(() -> "累计获得佣金20.00元".equals(reward.getText().toString()));
        ListView list = page.findViewById(R.id.lvData);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

        // the current task opens its applicants
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        // The click starts an activity rather than opening it, so the intent is read from the
        // shadow. getIntExtra defaults to 0, so a missing jobId fails against the expected 9001.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(9001, next.getIntExtra("jobId", 0));
        UserContactsActivity contacts = Robolectric.buildActivity(UserContactsActivity.class, next).setup().get();
        waitFor(() -> {
            // A fragment's view may not exist yet, so each one is null-checked. The wait ends once
            // any page lists the seeded applicant in its first row.
            for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                ListView l = f.getView() == null ? null : f.getView().findViewById(R.id.lvData);
                if (l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0
                        && text(l.getAdapter().getView(0, null, l)).contains("李四")) return true;
            }
            return false;
        });

        // the tab titles switch the page: 已完工 shows the completed applicants' reward header
        ViewPager pager = contacts.findViewById(R.id.userImPager);
        // StandIn.tap finds the tab by its title within the decor view. Page 2 counts only once
        // its reward header with 完工天数 is visible, and 已报名 brings the pager back to page 0.
        StandIn.tap(contacts.getWindow().getDecorView(), "已完工");
        waitFor(() -> pager.getCurrentItem() == 2 && StandIn.visibleTexts(pager).contains("完工天数"));
        StandIn.tap(contacts.getWindow().getDecorView(), "已报名");
        waitFor(() -> pager.getCurrentItem() == 0);

        // push is off: the menu offers to receive it
        Field right = LineTop.class.getDeclaredField("rightImage");
        right.setAccessible(true);
        ((View) right.get(page.findViewById(R.id.lib_top))).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.lv_deal);
        // The menu must offer exactly two actions, and index 1 is the one whose effect is
        // activist_push 1 on the server row.
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Polls the server row because the setting is saved by an asynchronous request; has()
        // covers the field not existing yet.
        waitFor(() -> StandIn.server().state.find("users", "id", 10001).has("activist_push")
                && StandIn.server().state.find("users", "id", 10001).get("activist_push").getAsInt() == 1);
    }

    /** The login lapsed and the password changed on another phone: the 已完工 tab can't load its list, the page stays. */
    @Test
    public void completedTabWhoseListFailsKeepsThePage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Opened straight from an intent carrying jobId 9001, without FirstRequest.make first.
        UserContactsActivity contacts = Robolectric.buildActivity(UserContactsActivity.class,
                new Intent(ctx, UserContactsActivity.class).putExtra("jobId", 9001)).setup().get();
        ViewPager pager = contacts.findViewById(R.id.userImPager);
        // Waiting for one list ensures the first tab has loaded before the login is broken.
        waitFor(() -> listsShown(contacts) == 1);
        com.google.gson.JsonObject user = StandIn.server().state.find("users", "id", 10001);
        // Changing the stored password and then expiring the session leaves the completed tab's
        // request unable to be served by replaying the stored login.
        user.addProperty("password", "changed9");
        try {
            StandIn.server().state.expireLogin(UserPrefs.getSessionId(ctx));
            StandIn.tap(contacts.getWindow().getDecorView(), "已完工");
            // 已完工's list is set up in the step that fills its reward header
            waitFor(() -> pager.getCurrentItem() == 2 && listsShown(contacts) == 2);
        } finally {
            // Restores the password the other tests sign in with, since the server's users are
            // shared by the class.
            user.addProperty("password", "pass1234");
        }
    }

    /**
     * Counts fragments that have a view holding lvData with an adapter set. A page whose view or
     * adapter is not there yet adds nothing, so 1 means only the first tab's list is up.
     */
    private static int listsShown(UserContactsActivity contacts) {
        int lists = 0;
        for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
            ListView l = f.getView() == null ? null : f.getView().findViewById(R.id.lvData);
            if (l != null && l.getAdapter() != null) lists++;
        }
        return lists;
    }
}
