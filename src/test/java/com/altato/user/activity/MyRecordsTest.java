package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.altato.activity.ResumePreviewActivity;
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

/**
 * The seeker's records: punching in on a punch request, the finished works from the resume preview, the
 * employers' complaints; and the employer's lists of a job's applicants and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static String texts(View v) {
        return String.join("|", StandIn.visibleTexts(v));
    }

    private static JsonObject punch(int requestId) {
        return StandIn.server().state.find("punches", "punch_the_clock_request_id", requestId);
    }

    @Test
    public void punchingInMarksTheRowPunchedWithThePlace() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(ctx, UserPunchClockActivity.class);
        intent.putExtra("punch_the_clock_request_id", 71L);
        UserPunchClockActivity page = Robolectric.buildActivity(UserPunchClockActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility() == View.VISIBLE);

        list.getChildAt(0).findViewById(R.id.tv_punch).performClick();
        StandIn.await(() -> punch(71).get("punch_the_clock_status").getAsInt() == 1);
        StandIn.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.ll_right).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility());
        assertTrue(texts(list), texts(list).contains(punch(71).get("punch_the_clock_location").getAsString()));
    }

    /** A request past its time: the row offers no punch button. */
    @Test
    public void expiredRequestOffersNoPunch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, UserPunchClockActivity.class);
        intent.putExtra("punch_the_clock_request_id", 72L);
        intent.putExtra("pIsExpired", true);
        UserPunchClockActivity page = Robolectric.buildActivity(UserPunchClockActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_no_punch).getVisibility());
    }

    @Test
    public void finishedWorksFromResumePreview() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        ResumePreviewActivity preview = Robolectric.buildActivity(ResumePreviewActivity.class).setup().get();
        preview.findViewById(R.id.ll_complete_times).performClick();
        UserWorkResumeActivity works = Robolectric.buildActivity(UserWorkResumeActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        StandIn.await(() -> texts(works.findViewById(R.id.lineLoading)).contains("您还没有完工的工作"));

        // the employer settles the seeker's work: the records opened again show it
        JsonObject a = new JsonObject();
        a.addProperty("id", StandIn.server().state.nextId("applications"));
        a.addProperty("user_id", 10002);
        a.addProperty("job_id", 9001);
        a.addProperty("status", 3);
        a.addProperty("apply_time", 1797000000000L);
        StandIn.server().state.table("applications").add(a);
        preview.findViewById(R.id.ll_complete_times).performClick();
        UserWorkResumeActivity again = Robolectric.buildActivity(UserWorkResumeActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        StandIn.await(() -> texts(again.findViewById(R.id.lvData)).contains("周末超市促销员"));
    }

    @Test
    public void complaintsListed() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        UserStandUpActivity page = Robolectric.buildActivity(UserStandUpActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> texts(list).contains("餐厅服务员（晚班）"));
    }

    @Test
    public void employerSeesApplicantsAndContactsOfOwnJobOnly() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13900000001", "entpass1");
        Intent intent = new Intent(ctx, UserApplyActivity.class);
        intent.putExtra("jobId", 9002);
        UserApplyActivity page = Robolectric.buildActivity(UserApplyActivity.class, intent).setup().get();
        StandIn.await(() -> texts(page.findViewById(R.id.lvData)).contains("张三"));
        assertTrue(texts(page.findViewById(R.id.lib_top)).contains("录用详情(1)"));

        // a seeker reported phoning about the job: the employer's contact list shows them
        JsonObject k = new JsonObject();
        k.addProperty("id", StandIn.server().state.nextId("job_contacts"));
        k.addProperty("user_id", 10002);
        k.addProperty("job_id", 9002);
        StandIn.server().state.table("job_contacts").add(k);
        Intent contactsOf = new Intent(ctx, UserContactApplyActivity.class).putExtra("jobId", 9002);
        UserContactApplyActivity contacts = Robolectric.buildActivity(UserContactApplyActivity.class, contactsOf).setup().get();
        StandIn.await(() -> texts(contacts.findViewById(R.id.lvData)).contains("李四"));

        contactsOf.putExtra("jobId", 9003);
        UserContactApplyActivity other = Robolectric.buildActivity(UserContactApplyActivity.class, contactsOf).setup().get();
        StandIn.await(() -> texts(other.findViewById(R.id.lineLoading)).contains("无权查看该岗位"));
    }
}
