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

/** J24: sharing a job into a group the employer manages lists the server's groups; offline the share is refused. */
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

    @Test
    public void managedGroupsAreListedAndAnOfflineShareIsRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13900000001", "entpass1");
        // Nothing in the app opens this screen: it gets the "jobData" extra it reads.
        JobEntity job = new JobEntity();
        job.job_id = 9001;
        job.job_title = "周末超市促销员";
        Intent intent = new Intent(ctx, ShareToGroupActivity.class).putExtra("jobData", job);
        ShareToGroupActivity activity = Robolectric.buildActivity(ShareToGroupActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvData);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("[周末促销群]", StandIn.visibleTexts(row).toString());

        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(row, 0, 0);
        StandIn.await(() -> "世界上最遥远的距离就是没有网，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }
}
