/*
 * Drives JobShareManager.shareJobToTalentPool end to end against the StandIn server with a
 * signed-in employer. The first call shows a confirmation dialog with the pool's count. Its
 * positive button sends the push, a success toast follows, and the server then holds one push row
 * for the job. A second call on the same job shows a refusal message in a dialog. The server is
 * started once for the class and stopped after it.
 */
package com.altato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobShareManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Reads the text of the newest dialog, whichever kind it is. An AlertDialog gives its message,
     * and any other dialog gives the text of its txtContent view. It returns null when there is no
     * dialog, no message or no such view, so the await conditions below stay false until the
     * expected dialog appears.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            return shadowOf((AlertDialog) d).getMessage() == null ? null : shadowOf((AlertDialog) d).getMessage().toString();
        }
        return d == null || d.findViewById(R.id.txtContent) == null ? null
                : ((TextView) d.findViewById(R.id.txtContent)).getText().toString();
    }

    /** An employer shares his job to the talent pool after confirming; a second push the same day is refused. */
    @Test
    public void employerSharesJobToTalentPoolOncePerDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.signIn(app, "13900000001", "entpass1");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        JobEntity job = new JobEntity();
        job.job_id = 9001;
        job.job_title = "周末超市促销员";
        job.working_place = "浦东新区世纪大道1号";
        job.work_time_start = 1798761600L;
        job.work_time_end = 1799366400L;

        // Each share uses a new manager on the same activity, so the second call shares no
        // instance state with the first.
        new JobShareManager(screen, new MainThreadPoster()).shareJobToTalentPool(9001, 0, job);
        StandIn.await(() -> "将推送给人才库中的2位兼客，确定推送？".equals(dialogText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> ShadowToast.showedToast("分享职位到人才库成功"));
        // The row count is checked before the second call. That call is then checked only for its
        // refusal dialog being shown, not for the row count.
        assertEquals(1, StandIn.server().state.findAll("talent_pushes", "job_id", 9001).size());

        new JobShareManager(screen, new MainThreadPoster()).shareJobToTalentPool(9001, 0, job);
        StandIn.await(() -> "该职位今天已推送过，请明天再试".equals(dialogText()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
