/*
 * Opens the record screens of seekers and employers and checks what their lists show after rows
 * change on the server. The punch tests pass a punch_the_clock_request_id extra and check the
 * punch row's status and location, and which buttons the row shows. One punch test holds a photo
 * download on latches to prove that a late image never lands in a list row reused for someone
 * else. The other tests check finished works before and after an application row is added, list
 * the complaints, and check that an employer sees applicants and contacts for job 9002 but is
 * refused for 9003. texts joins every visible text under a view with |, so one substring check
 * covers a whole list.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.altato.activity.ResumePreviewActivity;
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

/**
 * The seeker's records: punching in on a punch request, the finished works from the resume preview, the
 * employers' complaints; and the employer's lists of a job's applicants and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    private static String texts(View v) {
        return String.join("|", StandIn.visibleTexts(v));
    }

    /**
     * Finds the server's punch row by its request id. The punched status and location are read
     * from this row.
     */
    private static JsonObject punch(int requestId) {
        return StandIn.server().state.find("punches", "punch_the_clock_request_id", requestId);
    }

    @Test
    public void punchingInMarksTheRowPunchedWithThePlace() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Location permissions are granted before the page starts, because the punch stores a
        // place that the test later finds in the row.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(ctx, UserPunchClockActivity.class);
        intent.putExtra("punch_the_clock_request_id", 71L);
        UserPunchClockActivity page = Robolectric.buildActivity(UserPunchClockActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        // The row offers tv_punch only once its data has loaded and the request is punchable.
        StandIn.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility() == View.VISIBLE);

        list.getChildAt(0).findViewById(R.id.tv_punch).performClick();
        // Status 1 on the server row is the punched state. The row then shows ll_right instead of
        // the punch button.
        StandIn.await(() -> punch(71).get("punch_the_clock_status").getAsInt() == 1);
        StandIn.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.ll_right).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility());
        // The location saved on the server must appear somewhere in the list's text. The list text
        // is also the assertion message.
        assertTrue(texts(list), texts(list).contains(punch(71).get("punch_the_clock_location").getAsString()));
    }

    /** Whether the row's photo shows the bitmap. */
    private static boolean shows(View row, android.graphics.Bitmap bitmap) {
        // Bitmaps are compared by identity, so this is true only while the very same bitmap object
        // is on the row's imgPho.
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) row.findViewById(R.id.imgPho)).getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == bitmap;
    }

    /**
     * A list reloaded with someone new on top reuses the top row for a person without a photo: the earlier
     * person's photo, still on its way, does not land there.
     */
    @Test
    public void rowReusedForSomeoneWithoutAPhotoKeepsThePlaceholder() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the photo arrives only when let through
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4x4 PNG is encoded up front and served from memory at the content Uri.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch letThrough = new java.util.concurrent.CountDownLatch(1);
        android.net.Uri photo = android.net.Uri.parse("content://com.ixnotro.jkzhaopin.test/own.png");
        // Every read first counts down asked and then blocks on letThrough. The test therefore
        // knows when the photo load has begun and decides when its bytes arrive.
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.FilterInputStream(
                new java.io.ByteArrayInputStream(png.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                asked.countDown();
                try {
                    letThrough.await();
                } catch (InterruptedException e) {
                    // An interrupt while blocked is turned into an InterruptedIOException, so the
                    // image reader sees a failed read.
                    throw new java.io.InterruptedIOException();
                }
                return super.read(b, off, len);
            }
        });
        // The finally block opens letThrough in every case, so a failed assertion never leaves a
        // loading thread blocked.
        try {
            JsonObject own = new JsonObject();
            own.addProperty("id", 7901);
            own.addProperty("punch_the_clock_request_id", 79);
            own.addProperty("apply_job_id", 1);
            own.addProperty("accont_id", 10001);
            own.addProperty("true_name", "张三");
            own.addProperty("sex", 1);
            own.addProperty("punch_the_clock_status", 0);
            own.addProperty("punch_the_clock_time", 1797000000000L);
            own.addProperty("profile_url", photo.toString());
            // The row is added straight to the server's punches table for request 79, with
            // profile_url pointing at the held photo.
            StandIn.server().state.table("punches").add(own);
            Intent intent = new Intent(ctx, UserPunchClockActivity.class);
            intent.putExtra("punch_the_clock_request_id", 79L);
            UserPunchClockActivity page = Robolectric.buildActivity(UserPunchClockActivity.class, intent).setup().get();
            ListView list = page.findViewById(R.id.lvData);
            // Waiting for asked to reach zero makes sure the first row's photo load has started
            // and is now blocked.
            StandIn.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility() == View.VISIBLE
                    && asked.getCount() == 0);

            // someone without a photo punched in meanwhile and comes first when the list reloads after the punch
            com.google.gson.JsonArray punches = StandIn.server().state.table("punches");
            // The existing rows are copied out and the table is emptied. 李四's row, with an empty
            // profile_url, is added first and the old rows after it. The reload after the punch
            // then puts 李四 at position 0, the view that held 张三's pending photo.
            java.util.List<com.google.gson.JsonElement> rows = new java.util.ArrayList<>();
            punches.forEach(rows::add);
            while (punches.size() > 0) punches.remove(0);
            JsonObject other = new JsonObject();
            other.addProperty("id", 7902);
            other.addProperty("punch_the_clock_request_id", 79);
            other.addProperty("apply_job_id", 2);
            other.addProperty("true_name", "李四");
            other.addProperty("sex", 2);
            other.addProperty("punch_the_clock_status", 1);
            other.addProperty("punch_the_clock_time", 1797000000000L);
            other.addProperty("profile_url", "");
            punches.add(other);
            rows.forEach(punches::add);
            // Punching reloads the list. The wait below needs two rows with 李四 on top.
            list.getChildAt(0).findViewById(R.id.tv_punch).performClick();
            StandIn.await(() -> list.getChildCount() == 2 && texts(list.getChildAt(0)).contains("李四"));
            // Whatever bitmap row 0 shows now is taken as the placeholder that must survive the
            // late photo.
            android.graphics.Bitmap placeholder = ((android.graphics.drawable.BitmapDrawable)
                    ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.imgPho)).getDrawable()).getBitmap();

            // the earlier photo arrives, and a second passes for it to be read and shown (or, where it can't be read,
            // for Glide's error image to be)
            letThrough.countDown();
            // Each of up to 20 rounds idles the main looper 50 ms and sleeps 50 ms. This lets the
            // released load finish and post its result. The loop ends early as soon as row 0 shows
            // any other bitmap.
            for (int i = 0; i < 20 && shows(list.getChildAt(0), placeholder); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // The row must still show the placeholder once the loop ends.
            assertTrue(shows(list.getChildAt(0), placeholder));
        } finally {
            letThrough.countDown();
        }
    }

    /** A request past its time: the row offers no punch button. */
    @Test
    public void expiredRequestOffersNoPunch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, UserPunchClockActivity.class);
        intent.putExtra("punch_the_clock_request_id", 72L);
        // pIsExpired marks the request as past its time.
        intent.putExtra("pIsExpired", true);
        UserPunchClockActivity page = Robolectric.buildActivity(UserPunchClockActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        StandIn.await(() -> list.getChildCount() == 1);
        // The row hides tv_punch and shows tv_no_punch instead.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_punch).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_no_punch).getVisibility());
    }

    @Test
    public void finishedWorksFromResumePreview() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        ResumePreviewActivity preview = Robolectric.buildActivity(ResumePreviewActivity.class).setup().get();
        // Each tap on ll_complete_times starts UserWorkResumeActivity. The test builds it from the
        // intent that was started.
        preview.findViewById(R.id.ll_complete_times).performClick();
        UserWorkResumeActivity works = Robolectric.buildActivity(UserWorkResumeActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        // Before any application exists, the loading view shows the empty message.
        StandIn.await(() -> texts(works.findViewById(R.id.lineLoading)).contains("您还没有完工的工作"));

        // the employer settles the seeker's work: the records opened again show it
        JsonObject a = new JsonObject();
        // An application row with status 3 for user 10002 on job 9001 is added. The records opened
        // again must then list that job by its title, 周末超市促销员.
        a.addProperty("id", StandIn.server().state.nextId("applications"));
        a.addProperty("user_id", 10002);
        a.addProperty("job_id", 9001);
        a.addProperty("status", 3);
        a.addProperty("apply_time", 1797000000000L);
        StandIn.server().state.table("applications").add(a);
        // A new UserWorkResumeActivity is built from the second tap's intent, so the new row is
        // loaded fresh.
        preview.findViewById(R.id.ll_complete_times).performClick();
        UserWorkResumeActivity again = Robolectric.buildActivity(UserWorkResumeActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        StandIn.await(() -> texts(again.findViewById(R.id.lvData)).contains("周末超市促销员"));
    }

    @Test
    public void complaintsListed() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        UserStandUpActivity page = Robolectric.buildActivity(UserStandUpActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lvData);
        // The complaints list is checked only for a job title from the data.
        StandIn.await(() -> texts(list).contains("餐厅服务员（晚班）"));
    }

    @Test
    public void employerSeesApplicantsAndContactsOfOwnJobOnly() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // This sign-in is an employer account, and job 9002 is opened by its jobId extra.
        StandIn.signIn(ctx, "13900000001", "entpass1");
        Intent intent = new Intent(ctx, UserApplyActivity.class);
        intent.putExtra("jobId", 9002);
        UserApplyActivity page = Robolectric.buildActivity(UserApplyActivity.class, intent).setup().get();
        StandIn.await(() -> texts(page.findViewById(R.id.lvData)).contains("张三"));
        // The top bar's title carries the count of applicants shown, here 1.
        assertTrue(texts(page.findViewById(R.id.lib_top)).contains("录用详情(1)"));

        // a seeker reported phoning about the job: the employer's contact list shows them
        JsonObject k = new JsonObject();
        // A job_contacts row links seeker 10002 to job 9002. The contacts list must then show 李四.
        k.addProperty("id", StandIn.server().state.nextId("job_contacts"));
        k.addProperty("user_id", 10002);
        k.addProperty("job_id", 9002);
        StandIn.server().state.table("job_contacts").add(k);
        Intent contactsOf = new Intent(ctx, UserContactApplyActivity.class).putExtra("jobId", 9002);
        UserContactApplyActivity contacts = Robolectric.buildActivity(UserContactApplyActivity.class, contactsOf).setup().get();
        StandIn.await(() -> texts(contacts.findViewById(R.id.lvData)).contains("李四"));

        // The same Intent object is reused with jobId set to 9003. The new activity must show
        // 无权查看该岗位 in its loading view instead of a list.
        contactsOf.putExtra("jobId", 9003);
        UserContactApplyActivity other = Robolectric.buildActivity(UserContactApplyActivity.class, contactsOf).setup().get();
        StandIn.await(() -> texts(other.findViewById(R.id.lineLoading)).contains("无权查看该岗位"));
    }
}
