package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altato.GlobalState;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ixnotro.stubserver.State;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J11: the job detail shows the server's job; collecting adds it to the user's favourites. */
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

    static PJobDetailActivity open(int jobId) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, PJobDetailActivity.class);
        intent.putExtra("jobId", jobId);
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
}
