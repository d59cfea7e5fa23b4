/*
 * Covers the personal service screens. These are the tutor list and its 平台通告 tab, applying to
 * announcement 802 from its detail page, accepting invitation 801 through a confirm dialog, the
 * announcements tab offered to a registered tutor, and an apply refused for an unregistered user.
 * waitFor idles the main looper 20 ms before each check inside FirstRequest.await, so posted UI
 * work runs while the test polls. find walks the view tree depth first for a TextView with exactly
 * the given text. list searches the page's fragments for a view id. apply returns a user's
 * service_applies row for a job, or null.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.user.entity.ServiceJobApplyInfo;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.FirstRequest;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.widgetlibrary.widget.LineTop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The tutors list, the platform's service announcements, applying, and answering an invitation. */
@RunWith(RobolectricTestRunner.class)
public class PersonalServiceTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        FirstRequest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static JsonObject apply(int userId, int jobId) {
        for (JsonObject a : StandIn.server().state.findAll("service_applies", "user_id", userId)) {
            // This returns the first row for the job. Rows for other jobs are skipped, and null
            // means the user has not applied to this job.
            if (a.get("job_id").getAsInt() == jobId) return a;
        }
        return null;
    }

    private static ListView list(PersonalServiceListMainActivity page, int id) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Only fragments that already have a view are searched, so this returns null until the
            // wanted list has been created.
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    @Test
    public void announcementsListedAndApplied() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        UserPrefs.setUserIndexCityId(ctx, "222");
        // as the web page's "personal service list" action opens it
        Intent intent = new Intent(ctx, PersonalServiceListMainActivity.class).putExtra("service_type", 5).putExtra("title", "家教老师");
        PersonalServiceListMainActivity page = Robolectric.buildActivity(PersonalServiceListMainActivity.class, intent).setup().get();
        LineTop top = page.findViewById(R.id.lib_top);
        // The top bar's right text 我的简历 is the sign that the page has set up.
        waitFor(() -> "我的简历".equals(top.getRtxt()));
        waitFor(() -> {
            ListView tutors = list(page, R.id.lsv_view);
            // Each check looks the list up again, because the fragment holding lsv_view may not
            // exist yet.
            return tutors != null && tutors.getAdapter() != null && StandIn.rows(tutors) >= 1;
        });

        // The tab is found by its text. Its list must then hold exactly 2 rows.
        find(page.getWindow().getDecorView(), "平台通告").performClick();
        waitFor(() -> {
            ListView jobs = list(page, R.id.lvData);
            return jobs != null && jobs.getAdapter() != null && StandIn.rows(jobs) == 2;
        });
        ListView jobs = list(page, R.id.lvData);
        // Row positions run from the header count to the header count plus the row count. Each row
        // carries its ServiceJobApplyInfo under tag_1, and the row with id 802 is clicked, which
        // starts the detail activity read below.
        for (int i = jobs.getHeaderViewsCount(); i < jobs.getHeaderViewsCount() + StandIn.rows(jobs); i++) {
            View row = jobs.getAdapter().getView(i, null, jobs);
            if (((ServiceJobApplyInfo) row.getTag(R.id.tag_1)).service_personal_job_id == 802) jobs.performItemClick(row, i, i);
        }
        Intent next = shadowOf(page).getNextStartedActivity();
        ServicePersonalJobDetailActivity detail = Robolectric.buildActivity(ServicePersonalJobDetailActivity.class, next).setup().get();
        TextView button = detail.findViewById(R.id.tv_gray);
        waitFor(() -> "报名".equals(button.getText().toString()));
        assertEquals("高一英语家教", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        button.performClick();
        waitFor(() -> apply(10001, 802) != null);
        // Apply status 2 is stored, and the button changes to 待对方确认.
        assertEquals(2, apply(10001, 802).get("apply_status").getAsInt());
        waitFor(() -> "待对方确认".equals(button.getText().toString()));
    }

    @Test
    public void invitationAcceptedFromMyOrders() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        FirstRequest.make(ctx);
        // as "my service orders" opens an invitation
        Intent intent = new Intent(ctx, ServicePersonalJobDetailActivity.class)
                .putExtra("service_personal_job_id", 801L).putExtra("service_personal_job_apply_id", 1L);
        ServicePersonalJobDetailActivity detail = Robolectric.buildActivity(ServicePersonalJobDetailActivity.class, intent).setup().get();
        View twoButtons = detail.findViewById(R.id.ll_two_btn);
        waitFor(() -> twoButtons.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_sendresume).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> apply(10001, 801).get("apply_status").getAsInt() == 2);
        waitFor(() -> twoButtons.getVisibility() == View.GONE);
    }

    /** 张三 is a registered tutor (seed): his resume says so, and his enroll screen offers the 我的通告 tab. */
    @Test
    public void registeredServiceUserIsOfferedTheAnnouncementsTab() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // the resume as the home and 我的 screens load it once signed in
        Executors.newSingleThreadExecutor().submit(() -> ServerApi.getResumeDetail(ctx, new MainThreadPoster(Looper.getMainLooper())))
                .get(30, TimeUnit.SECONDS);
        UserEnrollMainActivity enroll = Robolectric.buildActivity(UserEnrollMainActivity.class).setup().get();
        // The management top bar becoming visible is the offered 我的通告 tab.
        waitFor(() -> enroll.findViewById(R.id.mLibFragmentManagementTop).getVisibility() == View.VISIBLE);
    }

    @Test
    public void applyingBeforeRegisteringForTheServiceIsRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        FirstRequest.make(ctx);
        Intent intent = new Intent(ctx, ServicePersonalJobDetailActivity.class)
                .putExtra("service_personal_job_id", 802L).putExtra("isPlatformRegistration", true);
        ServicePersonalJobDetailActivity detail = Robolectric.buildActivity(ServicePersonalJobDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.tv_gray);
        waitFor(() -> "报名".equals(button.getText().toString()));
        // The row count taken before the click lets the test prove that nothing was added.
        int before = StandIn.server().state.rows("service_applies").size();
        button.performClick();
        // A refusal leaves no change to wait for. The fixed 1.5 second sleep and one idle round
        // give any request time to land before the absence checks.
        Thread.sleep(1500);
        waitFor(() -> true);
        assertNull(apply(10002, 802));
        assertEquals(before, StandIn.server().state.rows("service_applies").size());
        // The button still reads 报名, so the page did not move to an applied state.
        assertTrue("报名".equals(button.getText().toString()));
    }
}
