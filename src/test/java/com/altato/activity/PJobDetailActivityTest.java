package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altato.GlobalState;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.stubserver.State;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The job detail shows the server's job; collecting adds it to the user's favourites. */
@RunWith(RobolectricTestRunner.class)
public class PJobDetailActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /** The job's detail; with a list of job ids (as a job list passes), a pull steps to the neighbours. */
    static PJobDetailActivity open(int jobId, int... jobIdList) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, PJobDetailActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("jobIdList", jobIdList);
        final PJobDetailActivity activity = Robolectric.buildActivity(PJobDetailActivity.class, intent).setup().get();
        StandIn.await(() -> activity.jobDetail != null
                && texts(activity.getWindow().getDecorView(), R.id.txtTitle).contains(activity.jobDetail.parttime_job.job_title + "|"));
        return activity;
    }

    /** The texts of every TextView with this id (the job's title and the recommended jobs' titles). */
    static String texts(View view, int id) {
        StringBuilder out = new StringBuilder();
        if (view.getId() == id && view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out.toString();
    }

    /** Whether the text stands inside the view's box, where the user sees it (a header at rest lies outside). */
    static boolean showsIn(View area, View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return Rect.intersects(StandIn.box(view), StandIn.box(area));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsIn(area, ((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A finger on the middle of the shown job at the window's height y, dispatched from the window's root. */
    static void finger(View job, int action, float y) {
        long now = SystemClock.uptimeMillis();
        job.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, StandIn.box(job).exactCenterX(), y, 0));
    }

    static JsonObject row(String table, int userId, int jobId) {
        State state = StandIn.server().state;
        for (JsonObject r : state.findAll(table, "user_id", userId)) {
            if (r.get("job_id").getAsInt() == jobId) return r;
        }
        return null;
    }

    @Test
    public void detailShowsJobAndCollectAddsFavourite() throws Exception {
        // the start-up configuration, which names the WeChat mini program a share goes to
        MyApplication.getInstance().initSDK();
        StandIn.await(() -> GlobalState.currentUserInfo != null);
        PJobDetailActivity activity = open(9001);
        assertTrue(texts(activity.getWindow().getDecorView(), R.id.txtTitle).contains("周末超市促销员|"));
        assertEquals("150元/天", ((TextView) activity.findViewById(R.id.tv_salary)).getText().toString());
        // the employer row holds the employer's name, and a tap on it opens the employer
        View company = activity.findViewById(R.id.ll_company_info);
        assertTrue(company.findViewById(R.id.tv_true_name).isShown() && company.getHeight() > 0);
        company.performClick();
        StandIn.next(CompanyDetailActivity.class);
        // the share has the job's title and page
        assertEquals("周末超市促销员", activity.jobDetail.parttime_job.share_info_not_sms.share_title);
        assertTrue(activity.jobDetail.parttime_job.share_info_not_sms.share_url.endsWith("/m/job.html?job_uuid=job-9001"));
        activity.findViewById(R.id.iv_share).performClick();
        ShadowLooper.idleMainLooper();
        assertNotEquals("暂时没有分享信息", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_collection).performClick();
        StandIn.await(() -> row("favourites", 10001, 9001) != null && activity.jobDetail.parttime_job.student_collect_status == 1);
        activity.findViewById(R.id.iv_collection).performClick();
        StandIn.await(() -> row("favourites", 10001, 9001) == null);
    }

    /** The title of the job the flipper shows. */
    static String title(ViewFlipper jobs) {
        return ((TextView) jobs.getCurrentView().findViewById(R.id.txtTitle)).getText().toString();
    }

    /** A finger pulls the shown job from y, down by steps of dp (up when dp is negative), and lets go; the hints show. */
    static void pull(Activity activity, ViewFlipper jobs, float y, float dp, String hint) {
        View job = jobs.getCurrentView();
        finger(job, MotionEvent.ACTION_DOWN, y);
        finger(job, MotionEvent.ACTION_MOVE, y + 20 * dp);
        finger(job, MotionEvent.ACTION_MOVE, y + 40 * dp);
        assertTrue(showsIn(job, StandIn.layOut(activity), hint));
        finger(job, MotionEvent.ACTION_MOVE, y + 100 * dp);
        assertTrue(showsIn(job, StandIn.layOut(activity), "松开吧"));
        finger(job, MotionEvent.ACTION_UP, y + 100 * dp);
        assertTrue(showsIn(job, StandIn.layOut(activity), "数据加载中..."));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pullAtTheTopOrPastTheBottomShowsTheNeighbourJob() throws Exception {
        JsonObject previous = StandIn.server().state.find("jobs", "id", 9001);
        previous.addProperty("view_count", 0);
        JsonObject next = StandIn.server().state.find("jobs", "id", 9002);
        next.addProperty("view_count", 0);
        PJobDetailActivity activity = open(9002, 9001, 9002, 9003);
        ViewFlipper jobs = activity.findViewById(R.id.ViewFlipper1);
        float dp = activity.getResources().getDisplayMetrics().density;
        StandIn.layOut(activity);
        float top = StandIn.box(jobs).top + 100 * dp;
        float bottom = StandIn.box(jobs).bottom - 100 * dp;
        pull(activity, jobs, top, dp, "继续拉，浏览上一条");
        StandIn.await(() -> "周末超市促销员".equals(title(jobs)));
        // the page then puts the job's top in view
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // reading down to its end loads nothing
        View job = jobs.getCurrentView(), text = job.findViewById(R.id.svJob);
        for (int i = 0; i < 5 && text.canScrollVertically(1); i++) {
            finger(job, MotionEvent.ACTION_DOWN, bottom);
            finger(job, MotionEvent.ACTION_MOVE, bottom - 20 * dp);
            finger(job, MotionEvent.ACTION_MOVE, top);
            finger(job, MotionEvent.ACTION_UP, top);
        }
        assertFalse(text.canScrollVertically(1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("周末超市促销员", title(jobs));
        assertFalse(showsIn(job, StandIn.layOut(activity), "继续拉，浏览下一条"));

        pull(activity, jobs, bottom, -dp, "继续拉，浏览下一条");
        StandIn.await(() -> "餐厅服务员（晚班）".equals(title(jobs)) && next.get("view_count").getAsInt() == 2
                && previous.get("view_count").getAsInt() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the header and footer are at rest again
        assertFalse(showsIn(jobs, StandIn.layOut(activity), "数据加载中..."));
    }
}
