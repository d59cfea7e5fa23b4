/*
 * Adds an education from the resume screen and checks it both in the server's resume_educates rows
 * and on the resume list. It also provides wheel-dialog helpers that the other activity tests
 * import. pick sets the NumberPicker wheels of the newest dialog in tree order and taps its
 * confirm label. pickerShown lets a test wait until such a dialog is up. The test's path goes from
 * the resume, to the editor, to the school search screen (whose result is handed back by hand),
 * and then through the degree and date pickers.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.altato.lib.business.AddEducateExperienceViewLayout;
import com.altato.user.activity.SelectSchoolActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An education added from the resume screen (school list, degree and month pickers) shows on the resume. */
@RunWith(RobolectricTestRunner.class)
public class AddEducationActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /** The wheels of the picker dialog shown last, set to the values given (null keeps a wheel), then confirmed. */
    public static void pick(Integer... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        // w counts only visible wheels, in depth-first order, so values map to wheels from the
        // outer tree inwards. Hidden wheels use up no value, and wheels beyond values.length are
        // left alone. For example, pick(2020, 8) on a month dialog sets the first visible wheel to
        // 2020 and the second to 8.
        int w = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && w < values.length) {
                if (values[w] != null) ((NumberPicker) v).setValue(values[w]);
                w++;
            }
        }
        // Every TextView reading either confirm label is clicked, since dialogs use one label or
        // the other. If neither label is present, the dialog is left open.
        for (View v : all) {
            if (v instanceof TextView && ("确定".contentEquals(((TextView) v).getText()) || "确认".contentEquals(((TextView) v).getText()))) v.performClick();
        }
    }

    /** A picker dialog (one with wheels) is the one shown last. */
    public static boolean pickerShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or already dismissed dialog counts as no picker, so an await on this keeps
        // polling.
        if (dialog == null || !dialog.isShowing()) return false;
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        for (View v : all) if (v instanceof NumberPicker) return true;
        return false;
    }

    /**
     * Pre-order, with the root itself first; pick relies on this order to match values to wheels.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void educationAddedShowsOnResume() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        AddEducateExperienceViewLayout list = resume.findViewById(R.id.layout_education);
        StandIn.await(() -> list.getVisibility() == View.VISIBLE);

        resume.findViewById(R.id.tv_add_education).performClick();
        // The resume screen starts the editor with a plain start, so the intent is read from the
        // application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddEducationActivity add = Robolectric.buildActivity(AddEducationActivity.class, open).setup().get();

        add.findViewById(R.id.tv_save).performClick();
        // With nothing filled in, the first check to fail is the school.
        StandIn.await(() -> "请选择学校".equals(ShadowToast.getTextOfLatestToast()));

        add.findViewById(R.id.layout_school_name).performClick();
        // Polled because the school screen's start-for-result may only be recorded after the click
        // has been handled.
        StandIn.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        Intent schoolIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectSchoolActivity school = Robolectric.buildActivity(SelectSchoolActivity.class, schoolIntent).setup().get();
        ListView schools = school.findViewById(R.id.lsv_school);
        StandIn.await(() -> schools.getAdapter() != null && schools.getAdapter().getCount() > 0);
        ((android.widget.EditText) school.findViewById(R.id.edt_search)).setText("复旦");
        // Searching narrows the list to one row, so item 0 is the school that is clicked and
        // asserted below.
        StandIn.await(() -> schools.getAdapter().getCount() == 1 && countText(schools.getAdapter().getView(0, null, schools), "复旦大学"));
        schools.performItemClick(schools.getAdapter().getView(0, null, schools), 0, 0);
        // The school screen's own result code and intent are forwarded unchanged to the editor, as
        // if it had closed normally.
        assertEquals(37, shadowOf(school).getResultCode());
        shadowOf(add).receiveResult(schoolIntent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());

        add.findViewById(R.id.layout_degree).performClick();
        StandIn.await(AddEducationActivityTest::pickerShown);
        // Degree wheel value 4 is saved as "硕士" (asserted below).
        pick(4);
        add.findViewById(R.id.layout_school_date).performClick();
        // The month wheel is zero-based: 8 is saved as "2020-09", and 5 below as "2023-06".
        pick(2020, 8);
        add.findViewById(R.id.layout_grantee_date).performClick();
        pick(2023, 5);
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);

        List<JsonObject> rows = StandIn.server().state.findAll("resume_educates", "user_id", 10001);
        // The signed-in user already has one education row, so the added one is the second (index
        // 1).
        assertEquals(2, rows.size());
        JsonObject added = rows.get(1);
        assertEquals("复旦大学", added.get("school_name").getAsString());
        assertEquals("硕士", added.get("education_str").getAsString());
        assertEquals("2020-09", added.get("enter_time").getAsString());
        assertEquals("2023-06", added.get("graduate_time").getAsString());

        rc.pause().resume();
        // The await ends on either a second child or the school's text appearing; the assertion
        // after it requires the text.
        StandIn.await(() -> list.getChildCount() == 2 || countText(list, "复旦大学"));
        assertTrue(countText(list, "复旦大学"));
    }

    /**
     * Despite its name, this returns whether any TextView under root, root included, contains the
     * text; it counts nothing.
     */
    private static boolean countText(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        return false;
    }
}
