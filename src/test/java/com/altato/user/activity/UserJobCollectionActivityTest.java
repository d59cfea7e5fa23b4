/*
 * Opens the favourites list for the seeded account and removes its favourite through the
 * long-press confirm dialog. It then checks the server's favourites for the user first and the
 * shown list after.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Favourites: the user's collected jobs are listed; a long press and confirm removes one on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserJobCollectionActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void listsFavouritesAndLongPressCancelsOne() throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "pass1234");
        UserJobCollectionActivity activity = Robolectric.buildActivity(UserJobCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvData);
        StandIn.await(() -> ApplyAndEnrollTest.allText(list).contains("初中数学家教"));

        // Calls the long-click listener directly for the first row after the headers, passing the
        // header count as the position. The confirm dialog this opens is then accepted with its
        // positive button.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server check comes before the list check, so the list's change is awaited only after
        // the removal is stored.
        StandIn.await(() -> StandIn.server().state.findAll("favourites", "user_id", 10001).isEmpty());
        StandIn.await(() -> !ApplyAndEnrollTest.allText(list).contains("初中数学家教"));
    }
}
