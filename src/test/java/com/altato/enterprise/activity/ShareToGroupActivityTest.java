/*
 * Opens ShareToGroupActivity directly with a JobEntity in the "jobData" extra, signed in as the
 * 13900000001 account. It waits until the lvData list holds the server's single group. Tapping
 * that row shares the job. Online, the activity finishes and the started UserChatActivity shows
 * the job title. With the active network removed, the tap leaves a toast and keeps the screen.
 * Both tests go through open, so each starts from a fresh activity.
 */
package com.altato.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.altato.JobEntity;
import com.altato.user.activity.UserChatActivity;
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

/** A job shared into a group the employer manages (the server's list) shows in the group's chat; offline the share is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareToGroupActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /** Nothing in the app opens this screen: it gets the "jobData" extra it reads. */
    private static ShareToGroupActivity open(Context ctx) throws Exception {
        // Sign-in comes before the screen is built, because setup() already runs its first load.
        StandIn.signIn(ctx, "13900000001", "entpass1");
        // Only job_id and job_title are set. The title is what the group chat is later checked
        // for.
        JobEntity job = new JobEntity();
        job.job_id = 9001;
        job.job_title = "周末超市促销员";
        Intent intent = new Intent(ctx, ShareToGroupActivity.class).putExtra("jobData", job);
        ShareToGroupActivity activity = Robolectric.buildActivity(ShareToGroupActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvData);
        // Exactly one row is required, so that row 0 in the tests is always the same group.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return activity;
    }

    @Test
    public void jobSharedIntoAGroupShowsInTheGroupsChat() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ShareToGroupActivity activity = open(ctx);
        ListView list = activity.findViewById(R.id.lvData);
        View row = list.getAdapter().getView(0, null, list);
        // The row's visible texts, joined as a list string, must be the group name alone.
        assertEquals("[周末促销群]", StandIn.visibleTexts(row).toString());
        list.performItemClick(row, 0, 0);
        // The screen finishing marks the share as sent. The chat is then rebuilt from the intent
        // the app started.
        StandIn.await(activity::isFinishing);
        UserChatActivity chat = Robolectric.buildActivity(UserChatActivity.class, StandIn.next(UserChatActivity.class)).setup().get();
        StandIn.await(() -> StandIn.visibleTexts(chat.getWindow().getDecorView()).contains("周末超市促销员"));
    }

    @Test
    public void offlineShareIsRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ShareToGroupActivity activity = open(ctx);
        ListView list = activity.findViewById(R.id.lvData);
        View row = list.getAdapter().getView(0, null, list);

        // The network is removed only after the list has loaded, so only the share itself finds no
        // active network.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(row, 0, 0);
        StandIn.await(() -> ShadowToast.showedToast("世界上最遥远的距离就是没有网，请重试!"));
        // The refused share leaves the list open.
        assertTrue(!activity.isFinishing());
    }
}
