/*
 * Checks an employer's job lists and service cases as built from the server's rows, and signs in
 * as user 13800000001 before each test. The two list fragments are hosted in a bare
 * FragmentActivity with ent_id 501, and the activities get the same id as a long extra. Row clicks
 * go through the list's item-click path. The activity each click starts is read from the starting
 * activity's shadow and, where needed, built to check its own list.
 */
package com.altato.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altato.activity.PJobDetailActivity;
import com.altato.activity.UWebActivity;
import com.altato.fragments.EntJobListFragment;
import com.altato.fragments.EntSuccCaseFragment;
import com.altato.fragments.HomeListsTest;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** An employer's job lists (posted, recruiting, complained of) and its service cases, from the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class EmployerJobListsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Before
    public void signIn() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "pass1234");
    }

    /** The fragments are opened by no screen: each gets the "ent_id" argument it reads. */
    private static FragmentActivity host(Fragment fragment) {
        // ent_id is stored as a long, the same type the activity intents below carry.
        Bundle args = new Bundle();
        args.putLong("ent_id", 501);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static Intent next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Builds the row's view and passes it to performItemClick with the position as both position
     * and id, which runs the list's item-click listener as a tap would.
     */
    private static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /**
     * The employer page shows five jobs and a sixth row with the more link; the more page lists
     * all six posted jobs, the ended one included, and a row there opens the job detail.
     */
    @Test
    public void employerPageShowsFiveJobsAndMoreListsAllItPosted() throws Exception {
        EntJobListFragment fragment = new EntJobListFragment();
        FragmentActivity host = host(fragment);
        ListView list = fragment.getView().findViewById(R.id.lvData);
        StandIn.await(() -> HomeListsTest.titles(list).size() == 5);
        // Position 5 is the row after the five jobs, and it carries ll_more.
        View more = list.getAdapter().getView(5, null, list).findViewById(R.id.ll_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        Intent all = next(host);
        // The more link passes on the same employer id.
        assertEquals(501, all.getLongExtra("ent_id", 0));
        EntSuccPostJobActivity posted = Robolectric.buildActivity(EntSuccPostJobActivity.class, all).setup().get();
        ListView allList = posted.findViewById(R.id.lvData);
        StandIn.await(() -> HomeListsTest.titles(allList).size() == 6);
        assertTrue(HomeListsTest.titles(allList).contains("商场促销（已结束）"));

        assertTrue(!HomeListsTest.titles(allList).contains("初中数学家教"));
        // Clicks the row at the index of its title, which starts the detail of job 9001.
        clickRow(allList, HomeListsTest.titles(allList).indexOf("周末超市促销员"));
        Intent detail = next(posted);
        assertEquals(PJobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9001, detail.getIntExtra("jobId", 0));
    }

    /**
     * Recruiting lists the five jobs that have not ended; the complaint list is empty until job
     * 9002 gets a complaint count, and then it lists only that job.
     */
    @Test
    public void recruitingLeavesOutEndedJobsAndComplainedListsOnlyComplainedOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntJobRecruitingActivity.class).putExtra("ent_id", 501L);
        EntJobRecruitingActivity recruiting = Robolectric.buildActivity(EntJobRecruitingActivity.class, intent).setup().get();
        ListView list = recruiting.findViewById(R.id.lvData);
        StandIn.await(() -> HomeListsTest.titles(list).size() == 5);
        assertTrue(!HomeListsTest.titles(list).contains("商场促销（已结束）"));

        // No job of this employer is complained of yet.
        Intent complained = new Intent(RuntimeEnvironment.getApplication(), EntJobComplaintByUserActivity.class).putExtra("ent_id", 501L);
        EntJobComplaintByUserActivity none = Robolectric.buildActivity(EntJobComplaintByUserActivity.class, complained).setup().get();
        StandIn.await(() -> StandIn.visibleTexts(none.getWindow().getDecorView()).contains("没有被投诉的职位"));

        // Giving job 9002 a complaint count of 1 on the server is enough for a freshly built page
        // to list it.
        StandIn.server().state.find("jobs", "id", 9002).addProperty("complaints", 1);
        // A new activity is built from the same intent, so the list loads again after the change.
        EntJobComplaintByUserActivity one = Robolectric.buildActivity(EntJobComplaintByUserActivity.class, complained).setup().get();
        ListView rows = one.findViewById(R.id.lvData);
        StandIn.await(() -> HomeListsTest.titles(rows).equals(Arrays.asList("餐厅服务员（晚班）")));
    }

    /**
     * Adds two cases for employer 501, one with status 2 and one with status 1; the fragment lists
     * one of them, and its row opens the case page by id.
     */
    @Test
    public void serviceCasesListDoneCasesAndOpenTheirPage() throws Exception {
        // Each entry is id, status, service name and experience count: case 1 has status 2 and 12
        // experiences, and case 2 has status 1.
        for (Object[] c : new Object[][] {{1, 2, "促销团队", 12}, {2, 1, "家教团队", 3}}) {
            JsonObject row = new JsonObject();
            row.addProperty("id", (Integer) c[0]);
            row.addProperty("enterprise_id", 501);
            row.addProperty("status", (Integer) c[1]);
            row.addProperty("service_classify_name", (String) c[2]);
            row.addProperty("experience_count", (Integer) c[3]);
            StandIn.server().state.table("service_team_cases").add(row);
        }
        EntSuccCaseFragment fragment = new EntSuccCaseFragment();
        FragmentActivity host = host(fragment);
        ListView list = fragment.getView().findViewById(R.id.lvData);
        // Only the finished case (status 2) is asked for.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row shows the service name and its count of 12.
        assertTrue(StandIn.visibleTexts(list.getAdapter().getView(0, null, list)).containsAll(Arrays.asList("促销团队", "12")));

        clickRow(list, 0);
        Intent page = next(host);
        assertEquals(UWebActivity.class.getName(), page.getComponent().getClassName());
        // The URL ends with serviceApplyId=1, the id of the listed case row.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/m/serviceTeam/toTeamApplyCaseListPage?serviceApplyId=1"));
    }
}
