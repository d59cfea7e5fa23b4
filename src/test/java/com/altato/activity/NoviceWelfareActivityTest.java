/*
 * Opens NoviceWelfareActivity twice against StandIn's server, as the account with user_id 10001,
 * and follows the list's four rows. The first opening should show one custom toast for the
 * finished registration task and set that task's popped field to 1. Taps on the rows then lead
 * nowhere, to ResumeActivityNew, or to a dialog holding a QR image. The second opening counts
 * toasts to show that the celebration is not repeated.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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

/**
 * The novice tasks (nothing opens the page yet: built as it is) as the server counts them; a finished task is
 * celebrated once, the others lead to the resume and to the official account's code.
 */
@RunWith(RobolectricTestRunner.class)
public class NoviceWelfareActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Builds the row view from the adapter and clicks it, passing the position as both the
     * position and the id.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static JsonObject done(int taskId) {
        // Returns this user's integral_done row for the task id, or null when the user has none
        // for it.
        for (JsonObject d : StandIn.server().state.findAll("integral_done", "user_id", 10001)) {
            if (d.get("task_id").getAsInt() == taskId) return d;
        }
        return null;
    }

    @Test
    public void noviceTasksCelebrateOnceAndLeadToTheirPages() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        NoviceWelfareActivity page = Robolectric.buildActivity(NoviceWelfareActivity.class,
                new Intent(ctx, NoviceWelfareActivity.class)).setup().get();
        ListView list = page.findViewById(R.id.lv_data);
        // Four rows are present once the server's task list has loaded.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertTrue(StandIn.visibleTexts(list.getAdapter().getView(2, null, list)).toString().contains("完善简历"));
        // the registration task is done: its points are shown once, and the server notes that
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its title and description are read from that view's
        // TextViews.
        View bonus = ShadowToast.getLatestToast().getView();
        assertEquals("新人注册成功", ((TextView) bonus.findViewById(R.id.toast_tv_title)).getText().toString());
        assertEquals("获得20积分", ((TextView) bonus.findViewById(R.id.toast_tv_desc)).getText().toString());
        // Task 7 is the registration task's id in the server state. Setting popped to 1 is what
        // keeps the second opening silent.
        assertEquals(1, done(7).get("popped").getAsInt());

        // tapping the finished task leads nowhere
        tap(list, 1);
        assertNull(shadowOf(page).getNextStartedActivity());
        tap(list, 2);
        assertEquals(ResumeActivityNew.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(list, 3);
        // The dialog is added asynchronously, so the test polls for the fragment by its tag.
        StandIn.await(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_save") != null);
        DialogFragment code = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_save");
        assertNotNull(code.requireDialog().findViewById(R.id.img_qr_code));

        // opened again, the finished task is not celebrated a second time
        int toasts = ShadowToast.shownToastCount();
        NoviceWelfareActivity again = Robolectric.buildActivity(NoviceWelfareActivity.class,
                new Intent(ctx, NoviceWelfareActivity.class)).setup().get();
        ListView list2 = again.findViewById(R.id.lv_data);
        StandIn.await(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 4);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
