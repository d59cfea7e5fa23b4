/*
 * Checks the page listing employers that viewed the seeker's resume. Following one from its row
 * writes an ent_focus entry on the StandIn server and shows 已关注 on a freshly built page. The
 * refresh button records a refreshResume call, and a seeker with no viewers sees the empty message
 * instead of rows.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Who viewed my resume: the employers that did, following one from its row, refreshing the resume. */
@RunWith(RobolectricTestRunner.class)
public class UserWhoSawMeActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Scans every ent_focus row of the user and compares enterprise_id, so a match counts whatever
     * other rows exist.
     */
    private static boolean follows(int userId, int enterpriseId) {
        for (JsonObject f : StandIn.server().state.findAll("ent_focus", "user_id", userId)) {
            if (f.get("enterprise_id").getAsInt() == enterpriseId) return true;
        }
        return false;
    }

    /**
     * Takes the list's first child, so it works only once rows are laid out; callers wait for that
     * before using it.
     */
    private static TextView followOfFirstRow(UserWhoSawMeActivity page) {
        return ((ListView) page.findViewById(R.id.lvData)).getChildAt(0).findViewById(R.id.tv_follow);
    }

    @Test
    public void followingAViewerShowsOnTheList() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        UserWhoSawMeActivity page = Robolectric.buildActivity(UserWhoSawMeActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> String.join("|", StandIn.visibleTexts(list)).contains("上海星辰商贸有限公司"));
        assertEquals("关注", followOfFirstRow(page).getText().toString());

        followOfFirstRow(page).performClick();
        StandIn.await(() -> follows(10001, 501));
        // A second page instance reads the follow state from the server afresh, so 已关注 there shows
        // the follow was stored, not only toggled on screen.
        UserWhoSawMeActivity again = Robolectric.buildActivity(UserWhoSawMeActivity.class).setup().get();
        StandIn.await(() -> ((ListView) again.findViewById(R.id.lvData)).getChildCount() > 0
                && "已关注".contentEquals(followOfFirstRow(again).getText()));

        page.findViewById(R.id.img_refresh_resume).performClick();
        StandIn.await(() -> ShadowToast.showedToast("刷新成功"));
        // events records each service call the server received; any call whose service name ends
        // in refreshResume counts.
        assertTrue(StandIn.server().state.events.stream().anyMatch(e -> e.get("service").getAsString().endsWith("refreshResume")));
    }

    /** Nobody has viewed this seeker's resume yet: the page says so instead of a list. */
    @Test
    public void noViewersYet() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        UserWhoSawMeActivity page = Robolectric.buildActivity(UserWhoSawMeActivity.class).setup().get();
        StandIn.await(() -> String.join("|", StandIn.visibleTexts(page.findViewById(R.id.lineLoading))).contains("暂时没有关注任何人"));
        // Adapter count minus footers is the number of data rows, which must be zero for this
        // account.
        assertEquals(0, ((ListView) page.findViewById(R.id.lvData)).getAdapter().getCount()
                - ((ListView) page.findViewById(R.id.lvData)).getFooterViewsCount());
    }
}
