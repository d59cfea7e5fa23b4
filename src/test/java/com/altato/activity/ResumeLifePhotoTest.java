/*
 * Drives the resume screen's life-photo strip through the album path. It picks the add tile,
 * chooses the album option and answers the pick and crop requests with a small JPEG file. It then
 * waits for the server's life_photos row of user 10001 and checks its URL. Finally it deletes the
 * photo in LifePhotosBrowseActivity. Each step consumes the next for-result intent in order: pick,
 * crop, then browse, so the results must be fed back in that same sequence.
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
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.altato.ImageCaptureHelper;
import com.altato.lib.LifePhotoLayout;
import com.altato.user.activity.LifePhotosBrowseActivity;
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

import java.io.File;
import java.io.FileOutputStream;

/** A life photo picked from the album is uploaded (TLV upload, stuUploadPhoto) and deleted from the browser. */
@RunWith(RobolectricTestRunner.class)
public class ResumeLifePhotoTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static int photos() {
        // Counts only user 10001's rows, and the test expects that count to start at zero.
        return StandIn.server().state.findAll("life_photos", "user_id", 10001).size();
    }

    @Test
    public void lifePhotoUploadedThenDeleted() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew a = rc.get();
        LifePhotoLayout layout = a.findViewById(R.id.lifePhotoLayout);
        // With no photos the strip still holds one child, the add tile, so a visible first child
        // means the strip has been built.
        StandIn.await(() -> layout.getChildCount() > 0 && layout.getChildAt(0).getVisibility() == View.VISIBLE);

        // the add tile, then "从相册选择" in the bottom sheet
        layout.getChildAt(0).findViewById(R.id.life_photo).performClick();
        // Idling lets the bottom sheet's fragment commit run, so the tag lookup finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_photo_selector");
        ListView options = sheet.getDialog().findViewById(R.id.lv_data);
        // Position 1 is the album option; the click goes through the list's item listener as a
        // real tap would.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);

        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pickIntent = shadow.getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.REQUEST_PICK_IMAGE, pickIntent.requestCode);
        File picked = new File(ctx.getCacheDir(), "album.jpg");
        // A 40×40 bitmap filled with one colour, compressed as JPEG, gives the pick and crop steps
        // a real image file.
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file Uri as the pick result makes the activity start the crop request
        // next.
        shadow.receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the crop writes its output where the crop request asked
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.REQUEST_CROP, crop.requestCode);
        // No crop app runs in Robolectric, so the test writes the image to the EXTRA_OUTPUT path
        // the crop request named, which is where the activity reads the cropped result.
        Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty because the crop's output is read from that file, not from
        // the intent.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        StandIn.await(() -> photos() == 1);
        String url = StandIn.server().state.findAll("life_photos", "user_id", 10001).get(0).get("life_photo").getAsString();
        // The stored URL must point under the server's /files/ path, which shows the upload itself
        // was saved.
        assertTrue(url, url.contains("/files/"));
        // the strip shows the photo with the add tile after it (the upload's worker fills the list before the tiles)
        StandIn.await(() -> layout.getPhotosWithoutAdd().size() == 1 && layout.getChildAt(1).getVisibility() == View.VISIBLE);

        // browse the photo and delete it there
        layout.getChildAt(0).findViewById(R.id.life_photo).performClick();
        ShadowActivity.IntentForResult browse = shadow.getNextStartedActivityForResult();
        // The browser is started for a result with request code 80.
        assertEquals(80, browse.requestCode);
        LifePhotosBrowseActivity b = Robolectric.buildActivity(LifePhotosBrowseActivity.class, browse.intent).setup().get();
        b.findViewById(R.id.imgDelete).performClick();
        // Deleting makes the browser finish, and the server row is gone by then.
        StandIn.await(b::isFinishing);
        assertEquals(0, photos());
        // Feeding the browser's result code and intent back to the resume screen completes the
        // round trip as a real return from the browser would.
        shadow.receiveResult(browse.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
    }
}
