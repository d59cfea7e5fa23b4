/*
 * Drives EveryDayTaskActivity under Robolectric against the server StandIn starts once for the
 * class, signing in and calling FirstRequest.make before each page is built. text flattens a card
 * into its TextView texts, and nextWebPage waits for the next launched UWebActivity. Because both
 * tests share the server state, the test that edits integral_tasks rows undoes the edit in a
 * finally block.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altato.ServerApi;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.FirstRequest;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The daily points tasks as the server counts them, and the points-mall pages it signs for the user. */
@RunWith(RobolectricTestRunner.class)
public class EveryDayTaskTest {
    /**
     * Runs before any test so that signIn and the pages have a server to reach; down stops it
     * after the last test.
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
     * Works depth-first. A TextView yields its text plus a pipe and stops there, a ViewGroup joins
     * its children's results in child order, and any other view yields nothing. A card with a
     * title and a points TextView gives "title|10|".
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Polls through FirstRequest.await, and each round advances the main looper by 20 ms so that
     * posted clicks and callbacks run. The one-element array carries the found intent out of the
     * lambda. getNextStartedActivity removes the intent it returns, so a second call waits for a
     * new launch.
     */
    private static Intent nextWebPage(Context ctx) throws InterruptedException {
        Intent[] next = new Intent[1];
        FirstRequest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(UWebActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The server lists only two daily tasks: their cards fill in, the others keep the layout's text. */
    @Test
    public void fewerThanFourTasksFillTheirCards() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        // Leaves taskType 2 only on rows with id 1 or 2 and sets the others to 0, so the page
        // receives two daily tasks.
        for (JsonObject t : StandIn.server().state.findAll("integral_tasks", "taskType", 2)) {
            if (t.get("id").getAsInt() > 2) t.addProperty("taskType", 0);
        }
        try {
            EveryDayTaskActivity page = Robolectric.buildActivity(EveryDayTaskActivity.class,
                    new Intent(ctx, EveryDayTaskActivity.class)).setup().get();
            FirstRequest.await(() -> text(page.findViewById(R.id.layout_browser_post)).contains("浏览岗位"));
            assertTrue(text(page.findViewById(R.id.layout_sign_in)).contains("每日签到"));
            assertFalse(text(page.findViewById(R.id.layout_share_post)).contains("分享岗位"));
        } finally {
            // Runs even when an assertion fails and puts every taskType 0 row back to 2. Without
            // it, dailyTasksAndSignedMallPages would lose the share-post card it checks.
            for (JsonObject t : StandIn.server().state.findAll("integral_tasks", "taskType", 0)) {
                t.addProperty("taskType", 2);
            }
        }
    }

    @Test
    public void dailyTasksAndSignedMallPages() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        EveryDayTaskActivity page = Robolectric.buildActivity(EveryDayTaskActivity.class,
                new Intent(ctx, EveryDayTaskActivity.class)).setup().get();
        View signIn = page.findViewById(R.id.layout_sign_in);
        FirstRequest.await(() -> text(signIn).contains("每日签到"));
        assertTrue(text(signIn).contains("10"));
        assertTrue(text(page.findViewById(R.id.layout_share_post)).contains("分享岗位"));
        // drawn at 1080x1920, the row's title, points and status each have a box, side by side
        StandIn.layOut(page);
        Rect title = StandIn.box(signIn.findViewById(R.id.tv_title)), num = StandIn.box(signIn.findViewById(R.id.tv_num)),
                status = StandIn.box(signIn.findViewById(R.id.tv_status));
        // An empty Rect means a view got no width or height. Each of the three pairs is then
        // checked separately for overlap.
        assertFalse(title.isEmpty() || num.isEmpty() || status.isEmpty());
        assertFalse(Rect.intersects(title, num) || Rect.intersects(num, status) || Rect.intersects(title, status));

        // signing in happens on the points mall: its auto-login address is signed for this user
        signIn.performClick();
        // The click starts UWebActivity with the mall address in the url extra. uid 10001 is the
        // account that signed in above.
        String url = nextWebPage(ctx).getStringExtra("url");
        assertTrue(url, url.startsWith(StandIn.server().baseUrl() + "/duiba/autoLogin?uid=10001&sign="));

        // "points detail" on the me tab
        ServerApi.openDuibaPage(page, 3, page.handler);
        // The detail page carries the user as a query parameter instead of going through the
        // autoLogin path.
        assertTrue(nextWebPage(ctx).getStringExtra("url").contains("/m/integralDetail.html?uid=10001"));
    }
}
