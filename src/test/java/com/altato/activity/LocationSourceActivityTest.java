/*
 * Tests LocationSourceActivity, the map picker, without StandIn, using a local await that idles
 * the main looper. One test grants the location permissions and waits for the place list. It then
 * goes through SearchAddressActivity, passes the search result back to the map by hand, and reads
 * the chosen PoiLocation from the map's result. The other test never grants the permission and
 * answers the permission fragment with empty arrays. confirm finds the title bar's button by its
 * label, so both tests depend on that text.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altato.user.entity.PoiLocation;
import com.altato.user.entity.SelectablePoi;
import com.ixnotro.jkzhaopin.R;
import com.ralvonia.widgetlibrary.widget.LineTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationSourceActivityTest {

    /**
     * Gives up after 500 rounds of 20 ms, about ten seconds, and then fails with "timed out". The
     * condition is checked once more after the loop, so a success in the last round still passes.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The map centres on the user's fix and lists the places there; a searched place (SearchAddressActivity)
     * moves the map, and the chosen place is returned.
     */
    @Test
    public void picksSearchedPlaceOnMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationSourceActivity map = Robolectric.buildActivity(LocationSourceActivity.class).setup().get();
        ListView pois = map.findViewById(R.id.lvPoiList);
        await(() -> pois.getAdapter() != null && pois.getAdapter().getCount() > 0);

        map.findViewById(R.id.rl_search_address).performClick();
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        // The map passes its located city code to the search screen, and the same code comes back
        // in the chosen place below.
        assertEquals("0591", search.intent.getStringExtra("cityCode"));
        SearchAddressActivity searchScreen = Robolectric.buildActivity(SearchAddressActivity.class, search.intent).setup().get();
        ((EditText) searchScreen.findViewById(R.id.edit_search)).setText("三坊七巷");
        ListView found = searchScreen.findViewById(R.id.lvPoiList);
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        // The row is built from the adapter rather than taken from the list's children, so the
        // click does not depend on the list having laid out its rows.
        View row = found.getAdapter().getView(0, null, found);
        found.performItemClick(row, 0, 0);
        // 72 is the search screen's result code for a picked place; 73 further down is the map's
        // own.
        assertEquals(72, shadowOf(searchScreen).getResultCode());

        // Results are not delivered between separately built activities. The search result is
        // therefore passed to the map by hand, along with the intent that started the search.
        shadowOf(map).receiveResult(search.intent, 72, shadowOf(searchScreen).getResultIntent());
        // After the map moves to the searched place, that place becomes the first list entry.
        await(() -> "三坊七巷".equals(((SelectablePoi) pois.getAdapter().getItem(0)).mPoiItem.getTitle()));
        confirm(map);
        assertEquals(73, shadowOf(map).getResultCode());
        PoiLocation chosen = (PoiLocation) shadowOf(map).getResultIntent().getSerializableExtra("MyPoiItem");
        assertEquals("三坊七巷", chosen.mTitle);
        assertEquals("0591", chosen.citycode);
    }

    /** Taps the title bar's right-hand "确定". */
    private static void confirm(LocationSourceActivity map) {
        LineTop top = map.findViewById(R.id.mLineTop);
        // Checks every child and clicks each one that matches the label. If no child matches,
        // nothing is clicked.
        for (int i = 0; i < top.getChildCount(); i++) {
            View v = top.getChildAt(i);
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    /**
     * Without the location permission the map is not set up and nothing is chosen, also when the system
     * interrupts the permission request (empty arrays, a cancellation): no location is started.
     */
    @Test
    public void withoutPermissionNothingToConfirm() {
        LocationSourceActivity map = Robolectric.buildActivity(LocationSourceActivity.class).setup().get();
        // Request code 1 with empty permission and result arrays is how an interrupted request
        // arrives at the permission fragment.
        Fragment request = map.getSupportFragmentManager().findFragmentByTag("permission_request");
        request.onRequestPermissionsResult(1, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        // No toast yet, because the interrupted request itself shows nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        confirm(map);
        ShadowLooper.idleMainLooper();
        assertEquals("没有选中的位置", ShadowToast.getTextOfLatestToast());
    }
}
