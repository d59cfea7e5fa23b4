package com.altato.activity;

import static com.altato.activity.AddEducationActivityTest.pick;
import static com.altato.activity.AddEducationActivityTest.pickerShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.altato.UserPrefs;
import com.altato.lib.JobTextLayout;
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
import org.robolectric.shadows.ShadowToast;

/** J17: the job intention edited from the resume screen is saved and shown there. */
@RunWith(RobolectricTestRunner.class)
public class AddIntentionActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void intentionSavedShowsOnResume() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // the city the start chose (getChannelExchangeAndConfig)
        UserPrefs.setUserIndexCityId(ctx, "222");
        UserPrefs.setUserIndexCityName(ctx, "上海");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        JobTextLayout name = resume.findViewById(R.id.txtName);
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));

        resume.findViewById(R.id.img_edit_intention).performClick();
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.layout_status).performClick();
        pick(2);
        add.findViewById(R.id.layout_type).performClick();
        pick(0);
        add.findViewById(R.id.layout_salary).performClick();
        pick(3, 6);
        add.findViewById(R.id.layout_date).performClick();
        pick(1);
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);

        JsonObject row = StandIn.server().state.find("resumes", "user_id", 10001);
        assertEquals("3", row.get("expect_job_status").getAsString());
        assertEquals("1", row.get("expect_job_type").getAsString());
        assertEquals("1", row.get("expect_work_time_type").getAsString());

        rc.pause().resume();
        JobTextLayout status = resume.findViewById(R.id.txtJobStatus);
        StandIn.await(() -> "暂不考虑".equals(String.valueOf(status.getText())));
        assertEquals("兼职工作", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobType)).getText()));
        assertEquals("周末", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobDate)).getText()));
    }

    /** While completing the profile, the intention asks for the job status first. */
    @Test
    public void completingInfoRequiresJobStatus() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, AddIntentionActivity.class).putExtra("intent_extra_is_complete_info", true);
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class, intent).setup().get();
        StandIn.await(() -> add.findViewById(R.id.tv_jump).getVisibility() == android.view.View.VISIBLE);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择求职状态", ShadowToast.getTextOfLatestToast());
    }
}
