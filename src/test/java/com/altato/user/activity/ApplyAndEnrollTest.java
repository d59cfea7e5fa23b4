/*
 * Runs the apply flow from the job detail against StandIn's server. The first test goes from
 * applying to the success screen's contact dialog and then to the enroll list and its tabs. The
 * second test marks a job as needing a verified name and checks that no application is stored and
 * that the dialog leads to authentication. The helper `application` finds a stored row by user and
 * job. The helper `allText` flattens a view tree's text so it can be searched.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.altato.activity.PJobDetailActivity;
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

/** Applying from the job detail adds an application, which the enroll list then shows. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAndEnrollTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Scans the user's applications for the given job and returns the first match, or null when
     * the user has not applied.
     */
    private static JsonObject application(int userId, int jobId) {
        for (JsonObject r : StandIn.server().state.findAll("applications", "user_id", userId)) {
            if (r.get("job_id").getAsInt() == jobId) return r;
        }
        return null;
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by '|'. Buttons and
     * edit fields are TextViews, so their text is included.
     */
    static String allText(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(allText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void applyingAddsApplicationShownInEnrollList() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, PJobDetailActivity.class);
        // The extra is set under "jobId" directly, without going through
        // PJobDetailActivity.startActivity.
        intent.putExtra("jobId", 9004);
        PJobDetailActivity detail = Robolectric.buildActivity(PJobDetailActivity.class, intent).setup().get();
        // The label 报名 and the visible collect icon together mark job 9004 as loaded and open to
        // apply.
        StandIn.await(() -> "报名".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_sendresume)).getText())
                && detail.findViewById(R.id.iv_collection).getVisibility() == android.view.View.VISIBLE);

        detail.findViewById(R.id.tv_sendresume).performClick();
        // A successful apply both stores the row and finishes the detail before
        // ApplySuccessActivity is started.
        StandIn.await(() -> application(10001, 9004) != null && detail.isFinishing());
        Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplySuccessActivity.class.getName(), next.getComponent().getClassName());
        // 联系雇主 lists the employer's contacts in the contact dialogs' own row
        ApplySuccessActivity success = Robolectric.buildActivity(ApplySuccessActivity.class, next).setup().get();
        StandIn.layOut(success);
        StandIn.touch(success.findViewById(R.id.btn_contact));
        android.view.View rows = StandIn.layOut(((androidx.fragment.app.DialogFragment) success.getSupportFragmentManager()
                .findFragmentByTag("dialog_contact")).requireDialog().getWindow().getDecorView());
        // The dialog's first row is labelled 电话联系.
        assertEquals("电话联系", ((android.widget.TextView) rows.findViewById(R.id.tv_name)).getText().toString());

        UserEnrollMainActivity enroll = Robolectric.buildActivity(UserEnrollMainActivity.class).setup().get();
        StandIn.await(() -> {
            ListView list = enroll.findViewById(R.id.lvData);
            // The test waits for more than one adapter item rather than a non-empty adapter before
            // searching for the new job's title.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
        });
        assertTrue(allText(enroll.findViewById(R.id.lvData)).contains("门店储备店长"));
        // The tabs switch by their labels.
        enroll.findViewById(R.id.tv_right_name).performClick();
        StandIn.await(() -> enroll.getSupportFragmentManager().findFragmentById(R.id.main_app_management_content)
                instanceof com.altato.fragments.ServiceOrderFragment);
    }

    /** errCode 77 (the job wants a verified name): no application, and the dialog leads to authentication. */
    @Test
    public void applyRefusedForUnverifiedUserOffersAuthentication() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Turning on `need_verify` for job 9001 makes the same tap end in the refusal instead of
        // an application.
        StandIn.server().state.find("jobs", "id", 9001).addProperty("need_verify", 1);
        Intent intent = new Intent(ctx, PJobDetailActivity.class);
        intent.putExtra("jobId", 9001);
        PJobDetailActivity detail = Robolectric.buildActivity(PJobDetailActivity.class, intent).setup().get();
        StandIn.await(() -> detail.findViewById(R.id.iv_collection).getVisibility() == android.view.View.VISIBLE);

        detail.findViewById(R.id.tv_sendresume).performClick();
        StandIn.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("该岗位需要实名认证后才能报名", String.valueOf(org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The refusal must leave no application row.
        assertEquals(null, application(10001, 9001));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts UserAuthenticationActivity.
        StandIn.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(UserAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
