/*
 * Checks the job intention flow against the server. On the first-run intention screen, saving with
 * nothing chosen is refused. One grid class is then chosen and saved into the resume's
 * job_classify_id_list. The subscription screen then shows that class first, in the highlight
 * colour, and saves a second one. A second test shows the subscription screen refusing to save for
 * a user whose resume intention is still empty. classes reads the list straight from the server's
 * resume row and returns an empty array when the field is absent.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.altato.activity.MainAppActivityNew;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

/** Intentions: the first-run job classes, then the subscription screen showing and saving them. */
@RunWith(RobolectricTestRunner.class)
public class IntentionTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static JsonArray classes(int userId) {
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", userId);
        return resume.has("job_classify_id_list") ? resume.getAsJsonArray("job_classify_id_list") : new JsonArray();
    }

    @Test
    public void firstRunClassesSavedThenEditedInSubscription() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        // With isFromFirstStep set, the page is expected to finish after saving and to move on to
        // MainAppActivityNew.
        Intent intent = new Intent(ctx, PartTimeIntentionRegisterActivity.class).putExtra("isFromFirstStep", true);
        PartTimeIntentionRegisterActivity first = Robolectric.buildActivity(PartTimeIntentionRegisterActivity.class, intent).setup().get();
        GridView grid = first.findViewById(R.id.myGridView);
        // More than two children means the grid has been filled with classes.
        StandIn.await(() -> grid.getChildCount() > 2);

        // nothing chosen: the screen asks for a choice and stays
        first.findViewById(R.id.tv_tip).performClick();
        StandIn.await(() -> "请填写求职意向".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(first.isFinishing());

        grid.getChildAt(0).performClick();
        // The chosen class's label is kept so it can be compared with the first cell of the
        // subscription screen.
        String chosen = ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.txtContent)).getText().toString();
        first.findViewById(R.id.tv_tip).performClick();
        // The wait needs both the server list to hold exactly one class and the page to be
        // finishing.
        StandIn.await(() -> classes(10002).size() == 1 && first.isFinishing());
        StandIn.next(MainAppActivityNew.class);

        JobIntentionPushActivity push = Robolectric.buildActivity(JobIntentionPushActivity.class).setup().get();
        GridView types = push.findViewById(R.id.grid_job_type).findViewById(R.id.gridView);
        StandIn.await(() -> types.getChildCount() > 2);
        // The saved class comes first and is drawn in #007188, the colour the test reads as
        // selected.
        assertEquals(Color.parseColor("#007188"), ((android.widget.TextView) types.getChildAt(0)).getCurrentTextColor());
        assertEquals(chosen, ((android.widget.TextView) types.getChildAt(0)).getText().toString());
        // Child 1 is an unselected class, so tapping it and confirming grows the saved list from
        // one class to two.
        types.getChildAt(1).performClick();
        push.findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> classes(10002).size() == 2 && push.isFinishing());
        // The subscription screen finishes with result code 82.
        assertEquals(82, shadowOf(push).getResultCode());
    }

    /** The subscription can't be saved before the resume's intention is filled in. */
    @Test
    public void subscriptionRefusedBeforeIntentionFilled() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // This user's resume has no intention yet, so the confirm button must only toast 请先完善简历信息！
        // and leave the page open.
        StandIn.signIn(ctx, "13800000001", "pass1234");
        JobIntentionPushActivity push = Robolectric.buildActivity(JobIntentionPushActivity.class).setup().get();
        GridView types = push.findViewById(R.id.grid_job_type).findViewById(R.id.gridView);
        StandIn.await(() -> types.getChildCount() > 2);
        types.getChildAt(0).performClick();
        push.findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> "请先完善简历信息！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(push.isFinishing());
    }
}
