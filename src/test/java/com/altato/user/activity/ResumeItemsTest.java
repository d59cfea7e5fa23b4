/*
 * Checks two resume pages against StandIn's server, whose state tables the tests read and change
 * directly. Work experience rows are seeded into "resume_experiences". The pages are driven
 * through list rows, dialogs and LineTop's top bar, and the tests poll until the server's tables
 * or the screen text change. topBarPart reaches the top bar's private views by reflection. The
 * student card test also feeds the page a real JPEG through the image picker's result.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.altato.ImageCaptureHelper;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineTop;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Resume items: the work experience list, and the student card. */
@RunWith(RobolectricTestRunner.class)
public class ResumeItemsTest {

    @BeforeClass
    public static void start() throws Exception {
        // One StandIn server serves every test in the class, so rows seeded by one test remain for
        // the next.
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * LineTop's parts are private fields. Their name is passed as a string, and a missing field
     * becomes an AssertionError, so callers need no throws clause.
     */
    private static View topBarPart(Activity page, String name) {
        try {
            Field f = LineTop.class.getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(page.findViewById(R.id.lib_top));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joining the visible texts into one string lets a check use a single contains call.
     */
    private static String texts(View v) {
        return String.join("|", StandIn.visibleTexts(v));
    }

    /**
     * Each row takes the next id from the table's counter. Only the user and job title vary; the
     * employer and dates are fixed.
     */
    private static void experience(int userId, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("resume_experience_id", StandIn.server().state.nextId("resume_experiences"));
        row.addProperty("user_id", userId);
        row.addProperty("corp_name", "全家便利店");
        row.addProperty("job_title", title);
        row.addProperty("job_begin_year_month", "2022-03");
        row.addProperty("job_end_year_month", "2023-06");
        StandIn.server().state.table("resume_experiences").add(row);
    }

    @Test
    public void experienceDeletedFromTheList() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        // The row is added after sign-in and before the page is built, so the page's first load
        // finds it.
        experience(10002, "理货员");
        UserWorkExperienceActivity page = Robolectric.buildActivity(UserWorkExperienceActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> texts(list).contains("理货员"));

        // The first row's delete icon opens a confirmation dialog, and its positive button
        // confirms the deletion.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server side (no rows left for the user) and the empty-state text must follow
        // the deletion.
        StandIn.await(() -> StandIn.server().state.findAll("resume_experiences", "user_id", 10002).isEmpty());
        StandIn.await(() -> texts(page.findViewById(R.id.lineLoading)).contains("暂无工作经历"));
    }

    /** Five experiences are the most: the add button says so and opens nothing. */
    @Test
    public void sixthExperienceRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Tops the user up to exactly five rows. The loop starts at the current count, so a user
        // who already has 3 gets two more, and one with 5 or more gets none.
        for (int i = StandIn.server().state.findAll("resume_experiences", "user_id", 10001).size(); i < 5; i++) {
            experience(10001, "店员" + i);
        }
        UserWorkExperienceActivity page = Robolectric.buildActivity(UserWorkExperienceActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        // The add button is awaited as well as the rows, because the test clicks it next.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5
                && topBarPart(page, "rightImage").getVisibility() == View.VISIBLE);
        topBarPart(page, "rightImage").performClick();
        assertEquals("最多只能添加5个工作经历", ShadowToast.getTextOfLatestToast());
        // The limit must stop navigation, not just show the toast.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void studentCardUploadedWithPhotoAndNumber() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        // With photo_type 2 the page saves to stu_id_card_no, as the final assertion checks.
        Intent intent = new Intent(ctx, UserStudentOrHealthIdActivity.class).putExtra("photo_type", 2);
        UserStudentOrHealthIdActivity page = Robolectric.buildActivity(UserStudentOrHealthIdActivity.class, intent).setup().get();
        LineTop top = page.findViewById(R.id.lib_top);
        // Sending is only tried once the right text shows its confirm label and is visible.
        StandIn.await(() -> "确定".equals(top.getRtxt()) && topBarPart(page, "rightText").getVisibility() == View.VISIBLE);

        // a number without a photo: the button sends nothing
        ((EditText) page.findViewById(R.id.l_edit)).setText("S2021001");
        topBarPart(page, "rightText").performClick();
        // The resume row is the server's own object, so the later checks on it see the page's
        // update without a new lookup.
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", 10002);
        assertNull(resume.get("stu_id_card_no"));

        page.findViewById(R.id.lineUploadPhoto).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        ListView options = sources.findViewById(R.id.lv_deal);
        // Row 1 of the source dialog starts the image picker, as the request code check below
        // shows.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.REQUEST_PICK_IMAGE, pick.requestCode);
        // A real 60 by 40 JPEG is written to the cache dir, so the page can load the file whose
        // URI comes back from the picker.
        File picked = new File(ctx.getCacheDir(), "card.jpg");
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff33aa66);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's reply is delivered as RESULT_OK with the file's URI, under the intent that
        // was started for it.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgUploadPhoto).getVisibility());

        topBarPart(page, "rightText").performClick();
        // The upload is done when the server holds the number and the right text has switched to
        // its edit label.
        StandIn.await(() -> resume.has("stu_id_card_no") && "修改".equals(top.getRtxt()));
        assertEquals("S2021001", resume.get("stu_id_card_no").getAsString());
    }
}
