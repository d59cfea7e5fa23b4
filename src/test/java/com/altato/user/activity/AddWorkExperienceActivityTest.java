/*
 * Adds a work experience from the resume screen and checks the stored row and the resume. The test
 * chains screens: the resume's add link, AddWorkExperienceActivity, and SelJobClassActivity for a
 * job name of one's own. Each screen is built from the intent the previous one started. The month
 * pickers are driven through AddEducationActivityTest.pick.
 */
package com.altato.user.activity;

import static com.altato.activity.AddEducationActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altato.activity.ResumeActivityNew;
import com.altato.lib.EditInfoLayout;
import com.altato.lib.business.AddResumeExperienceViewLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A work experience added from the resume (a job name of one's own, month pickers) shows on the resume. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkExperienceActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void experienceAddedShowsOnResume() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        AddResumeExperienceViewLayout list = resume.findViewById(R.id.addResumeExperienceViewLayout);
        // User 10001 starts with no work experience: the add link shows and the experience list is
        // hidden.
        StandIn.await(() -> resume.findViewById(R.id.tv_add_work).getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);

        resume.findViewById(R.id.tv_add_work).performClick();
        // The resume starts the add screen, and that screen is rebuilt from the intent recorded on
        // the application.
        AddWorkExperienceActivity add = Robolectric.buildActivity(AddWorkExperienceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditInfoLayout) add.findViewById(R.id.layout_company_name)).setEditText("全家便利店");

        add.findViewById(R.id.txtSelJobType).performClick();
        ShadowActivity.IntentForResult sel = shadowOf(add).getNextStartedActivityForResult();
        SelJobClassActivity jobs = Robolectric.buildActivity(SelJobClassActivity.class, sel.intent).setup().get();
        ((EditText) jobs.findViewById(R.id.edit_other_name)).setText("收银员");
        jobs.findViewById(R.id.tv_save).performClick();
        // Saving a custom name finishes with result code 60, which is then passed back to the add
        // screen.
        assertEquals(60, shadowOf(jobs).getResultCode());
        shadowOf(add).receiveResult(sel.intent, 60, shadowOf(jobs).getResultIntent());

        add.findViewById(R.id.layout_start_time).performClick();
        // Month arguments count from 0: pick(2022, 2) is stored as "2022-03".
        pick(2022, 2);
        add.findViewById(R.id.layout_end_time).performClick();
        // The end picker is given 2023 - 1969 = 54 rather than the year, and 54 with month 5 is
        // stored as "2023-06".
        pick(2023 - 1969, 5);
        ((EditInfoLayout) add.findViewById(R.id.layout_salary)).setEditText("3000");
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);

        // The first row for user 10001 is the one just added, since the resume started with none.
        JsonObject row = StandIn.server().state.findAll("resume_experiences", "user_id", 10001).get(0);
        assertEquals("收银员", row.get("job_title").getAsString());
        assertEquals("2022-03", row.get("job_begin_year_month").getAsString());
        assertEquals("2023-06", row.get("job_end_year_month").getAsString());

        // Pausing and resuming makes the resume reload, and the new experience then makes the list
        // visible.
        rc.pause().resume();
        StandIn.await(() -> list.getVisibility() == View.VISIBLE);
    }
}
