/*
 * Runs the bus route screen, QueryBusActivity, with an "address" extra as the destination. One
 * test starts from a located position with location permissions granted. The other two start from
 * an address saved in UserPrefs. The tests poll with a local await until the route list fills, or
 * they check a toast right after setup.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altato.UserPrefs;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryBusActivityTest {

    /**
     * Polls up to 500 times. Each round runs the tasks queued on the main looper, then sleeps 20
     * ms, so the wait is about 10 s at most. Replies posted back to the main thread run only when
     * the looper is idled here. The final assert fails with "timed out" if the condition still
     * does not hold.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** From a job's address the screen locates the user, plans bus routes there and opens a route's steps. */
    @Test
    public void locatesUserPlansBusRouteAndOpensItsSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, so the screen can locate the user instead of
        // failing on a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, QueryBusActivity.class).putExtra("address", "台江步行街");
        QueryBusActivity bus = Robolectric.buildActivity(QueryBusActivity.class, intent).setup().get();

        ListView list = bus.findViewById(R.id.lv_bus);
        // The adapter can still be null before the first plan arrives, so both checks are needed.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("鼓楼区八一七北路68号靠近东街口", ((TextView) bus.findViewById(R.id.tv_place)).getText().toString());
        // Locating also stores the user's city code in UserPrefs, which this test reads back.
        assertEquals("0591", UserPrefs.getUserCityCode(app));
        assertEquals(View.VISIBLE, bus.findViewById(R.id.ll_bus).getVisibility());

        // getView with a null convert view builds a detached row for position 0. performItemClick
        // then fires the list's item click listener, which starts the steps screen.
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent steps = shadowOf(bus).getNextStartedActivity();
        assertEquals(BusLineDetailActivity.class.getName(), steps.getComponent().getClassName());
        // The steps screen is built from the intent just started, so it receives the route the
        // click passed.
        BusLineDetailActivity detail = Robolectric.buildActivity(BusLineDetailActivity.class, steps).setup().get();
        ListView stepList = detail.findViewById(R.id.lvData);
        assertTrue(stepList.getAdapter().getCount() > 0);
    }

    /** In the default home city 北京, from a start the user gave to the address of 北京's job (9003): a route. */
    @Test
    public void beijingJobGetsABusRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No location permission is granted here. The saved home city and the start address set
        // just above feed the search.
        UserPrefs.setUserIndexCityName(app, "北京");
        UserPrefs.setMAddress(app, "北京大学");
        Intent intent = new Intent(app, QueryBusActivity.class).putExtra("address", "海淀区中关村大街5号");
        QueryBusActivity bus = Robolectric.buildActivity(QueryBusActivity.class, intent).setup().get();
        ListView list = bus.findViewById(R.id.lv_bus);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first route row's visible text must name the expected bus line.
        assertTrue(StandIn.visibleTexts(list.getAdapter().getView(0, null, list)).toString().contains("332路"));
    }

    /** Start and end at the same place: no search, the user is told to walk. */
    @Test
    public void sameStartAndEndAsksToWalk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start saved here equals the destination extra below.
        UserPrefs.setMAddress(app, "台江步行街");
        Intent intent = new Intent(app, QueryBusActivity.class).putExtra("address", "台江步行街");
        Robolectric.buildActivity(QueryBusActivity.class, intent).setup();
        // The toast is read right after setup with no polling, because this case makes no search.
        assertEquals("起点与终点距离很近，您可以步行前往", ShadowToast.getTextOfLatestToast());
    }
}
