/*
 * Drives the resume screen and the certificate editor end to end against the server that StandIn
 * runs, checking each step both on screen and in the server's resume_certificates rows for user
 * 10001. The class hooks start that server once before the test and stop it afterwards. The test
 * first walks the save checks in order: no type, then no photo. It then picks a type on the picker
 * wheel and answers the gallery request with a JPEG it writes itself. After saving, it reopens the
 * saved row from the resume list and deletes it, checking that the list hides again.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.altato.ImageCaptureHelper;
import com.altato.lib.business.AddCertificateViewLayout;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A certificate added from the resume screen (type, photo) shows on the resume; opened from there it is deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddCertificateActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Queries the server again on every call, so an assertion made after a save or a delete sees
     * the rows as they are at that moment.
     */
    private static List<JsonObject> rows() {
        return StandIn.server().state.findAll("resume_certificates", "user_id", 10001);
    }

    @Test
    public void certificateAddedShowsOnResumeThenIsDeleted() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        AddCertificateViewLayout list = resume.findViewById(R.id.layout_certificate);
        // The add link is only clicked once it is visible, which happens after the resume has
        // loaded.
        StandIn.await(() -> resume.findViewById(R.id.tv_add_certificate).getVisibility() == View.VISIBLE);

        resume.findViewById(R.id.tv_add_certificate).performClick();
        AddCertificateActivity add = Robolectric.buildActivity(AddCertificateActivity.class,
                StandIn.next(AddCertificateActivity.class)).setup().get();
        add.findViewById(R.id.tv_save).performClick();
        // Read at once rather than awaited: the missing-type check answers on the click itself.
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.layout_type).performClick();
        // Borrows the education test's wheel helper; wheel value 1 is the type whose saved name is
        // asserted below as "健康证".
        AddEducationActivityTest.pick(1);
        add.findViewById(R.id.tv_save).performClick();
        // Awaited rather than read at once, so this toast may come after the click returns.
        StandIn.await(() -> "请上传照片".equals(ShadowToast.getTextOfLatestToast()));

        StandIn.touch(StandIn.layOut(add).findViewById(R.id.img_add_photo));
        // Idling the main looper lets the photo sheet's fragment be committed, so the lookup by
        // its tag below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("dialog_photo_selector");
        ListView options = sheet.getDialog().findViewById(R.id.lv_data);
        // Item 1 of the sheet starts a pick for result, which the request-code check just below
        // confirms.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        ShadowActivity shadow = shadowOf(add);
        ShadowActivity.IntentForResult pickIntent = shadow.getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.REQUEST_PICK_IMAGE, pickIntent.requestCode);
        // A real 40x40 JPEG is written to the cache directory, so the Uri returned as the pick
        // result points at a readable image file.
        File picked = new File(ctx.getCacheDir(), "health.jpg");
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff33cc66);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file Uri to the editor, as if the gallery had answered the
        // recorded request.
        shadow.receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);
        assertEquals(1, rows().size());
        assertEquals("健康证", rows().get(0).get("name").getAsString());
        // The stored photo_url starts with the same server's base URL, so the photo went to that
        // server before the row was saved.
        assertTrue(rows().get(0).get("photo_url").getAsString().startsWith(StandIn.server().baseUrl()));

        // Pausing and resuming the resume screen makes it load again; the new row is only looked
        // for after that.
        rc.pause().resume();
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertTrue(StandIn.visibleTexts(list).contains("健康证"));

        // Clicking the row's background starts the editor again, this time for the certificate
        // just saved.
        list.findViewById(R.id.rl_bg).performClick();
        AddCertificateActivity edit = Robolectric.buildActivity(AddCertificateActivity.class,
                StandIn.next(AddCertificateActivity.class)).setup().get();
        edit.findViewById(R.id.tv_delete).performClick();
        StandIn.await(edit::isFinishing);
        assertEquals(0, rows().size());
        rc.pause().resume();
        // With no rows left, the list is expected to hide itself rather than stay empty.
        StandIn.await(() -> list.getVisibility() == View.GONE);
    }
}
