/*
 * Drives EmployerMoreActivity under Robolectric against the StandIn server, which is started once
 * for the whole class. A seeker's app is first started through MainLoadingActivity so that a
 * session exists. The screen is then opened with a search word, and the first row's follow button
 * is clicked. Each result is judged twice: by the server's ent_focus rows, read through follows,
 * and by the button's label after each round trip. The second test changes the stored login type
 * after the list has loaded, so the click brings up a dialog and no row is written.
 */
package com.altato.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.altato.UserPrefs;
import com.altato.activity.MainLoadingActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The search's "更多公司" list (EmployerMoreActivity, opened with the search word) follows and unfollows employers. */
@RunWith(RobolectricTestRunner.class)
public class EmployerMoreActivityTest {
    /**
     * Set before each test from the Robolectric application. startApp and open both need it to be
     * non-null.
     */
    private Context ctx;

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /** The app started (its session made) in Shanghai. */
    private void startApp() throws Exception {
        // The city id is stored before the loading screen is built, so that its startup sees it.
        UserPrefs.setUserIndexCityId(ctx, "222");
        Robolectric.buildActivity(MainLoadingActivity.class).setup();
        // Later requests need the session that the loading screen makes, so the test polls for a
        // non-empty id rather than sleeping for a fixed time.
        StandIn.await(() -> !UserPrefs.getSessionId(ctx).isEmpty());
    }

    @Before
    public void context() {
        ctx = RuntimeEnvironment.getApplication();
    }

    /** The intent UserJobSearchTitleActivity builds for the employers' "更多" item. */
    private EmployerMoreActivity open(String keyword) {
        // The keyword travels under the "searchStr" extra. setup() takes the activity through
        // create, start and resume, so its first load begins at once.
        Intent intent = new Intent(ctx, EmployerMoreActivity.class).putExtra("searchStr", keyword);
        return Robolectric.buildActivity(EmployerMoreActivity.class, intent).setup().get();
    }

    private static TextView followButton(ListView list) throws Exception {
        // Waits for an adapter with more than one row. getView with a null convertView builds a
        // fresh row on each call, so the label read reflects the current follow state rather than
        // a view built earlier.
        StandIn.await(() -> list.getAdapter() != null && list.getCount() > 1);
        return list.getAdapter().getView(0, null, list).findViewById(R.id.tv_follow);
    }

    private static boolean follows(int userId, int entId) {
        // Scans every ent_focus row of the user and compares enterprise_id. It returns true only
        // while that pair exists, so an unfollow shows up as the row's removal.
        for (JsonObject f : StandIn.server().state.findAll("ent_focus", "user_id", userId)) {
            if (f.get("enterprise_id").getAsInt() == entId) return true;
        }
        return false;
    }

    @Test
    public void matchingEmployerIsFollowedAndUnfollowed() throws Exception {
        // follows(10002, 501) further down treats this account as user 10002 and the first
        // matching employer as enterprise 501.
        StandIn.signIn(ctx, "13800000002", "secret99");
        startApp();
        EmployerMoreActivity page = open("星辰");
        ListView list = page.findViewById(R.id.lvData);
        TextView follow = followButton(list);
        assertEquals("上海星辰商贸有限公司", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关注", follow.getText().toString());

        // The server row is awaited first. Only then is a new row view built to read its label.
        follow.performClick();
        StandIn.await(() -> follows(10002, 501));
        assertEquals("已关注", followButton(list).getText().toString());

        // The button is fetched again, because the view from before the follow was built on the
        // old state.
        followButton(list).performClick();
        StandIn.await(() -> !follows(10002, 501));
        assertEquals("关注", followButton(list).getText().toString());
    }

    @Test
    public void signedOutUserIsAskedToLogInFirst() throws Exception {
        StandIn.signIn(ctx, "13800000002", "secret99");
        startApp();
        EmployerMoreActivity page = open("星辰");
        ListView list = page.findViewById(R.id.lvData);
        TextView follow = followButton(list);
        // The list has already loaded as a signed-in user; only the stored login type changes to
        // "0", and the session id is kept.
        UserPrefs.setLoginType(ctx, "0"); // as logout leaves it
        follow.performClick();
        // The dialog is recognised by its tv_confirm view. getLatestDialog is shared across tests,
        // so checking isShowing alone could match some other dialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        assertEquals("关注", followButton(list).getText().toString());
        // Filters by enterprise 501 across all users, so a follow written for any account would
        // fail the test.
        assertTrue(StandIn.server().state.findAll("ent_focus", "enterprise_id", 501).isEmpty());
    }
}
