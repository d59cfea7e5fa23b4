/*
 * Exercises the job-intention editor on the resume screen, with each test signing in as user 10001
 * against the server that StandIn starts for the class. The tests fill the wheels with the pick
 * helper imported from the education test, or hand results back from the province/city picker.
 * They then check the saved resumes row and the labels shown after the resume reloads. The other
 * tests cover the job-status check when completing the profile, the job-class screen being rebuilt
 * as on a rotation, and the district picker's selection after a pick in another city is taken
 * back.
 */
package com.altato.activity;

import static com.altato.activity.AddEducationActivityTest.pick;
import static com.altato.activity.AddEducationActivityTest.pickerShown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altato.UserPrefs;
import com.altato.lib.JobTextLayout;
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

/** The job intention edited from the resume screen is saved and shown there. */
@RunWith(RobolectricTestRunner.class)
public class AddIntentionActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void intentionSavedShowsOnResume() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // the city the start chose (getChannelExchangeAndConfig)
        UserPrefs.setUserIndexCityId(ctx, "222");
        UserPrefs.setUserIndexCityName(ctx, "上海");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        JobTextLayout name = resume.findViewById(R.id.txtName);
        // Waiting for the name shows the resume has loaded, so the intention edit button below has
        // data behind it.
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));

        resume.findViewById(R.id.img_edit_intention).performClick();
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.layout_status).performClick();
        // Status wheel value 2 is saved as "3" and shown as "暂不考虑". Type value 0 is saved as "1"
        // and shown as "兼职工作". Date value 1 is saved as "1" and shown as "周末".
        pick(2);
        add.findViewById(R.id.layout_type).performClick();
        pick(0);
        add.findViewById(R.id.layout_salary).performClick();
        // The salary dialog has two wheels; its values are not asserted.
        pick(3, 6);
        add.findViewById(R.id.layout_date).performClick();
        pick(1);
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);

        JsonObject row = StandIn.server().state.find("resumes", "user_id", 10001);
        assertEquals("3", row.get("expect_job_status").getAsString());
        assertEquals("1", row.get("expect_job_type").getAsString());
        assertEquals("1", row.get("expect_work_time_type").getAsString());

        // Pausing and resuming reloads the resume, which is when the new labels appear.
        rc.pause().resume();
        JobTextLayout status = resume.findViewById(R.id.txtJobStatus);
        StandIn.await(() -> "暂不考虑".equals(String.valueOf(status.getText())));
        assertEquals("兼职工作", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobType)).getText()));
        assertEquals("周末", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobDate)).getText()));
    }

    /** While completing the profile, the intention asks for the job status first. */
    @Test
    public void completingInfoRequiresJobStatus() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, AddIntentionActivity.class).putExtra("intent_extra_is_complete_info", true);
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class, intent).setup().get();
        // the screen asks which rows to show (queryRegistResumeConfig) before the user taps save
        long loaded = System.currentTimeMillis() + 1500;
        // The await here only lets about 1.5 seconds of wall time pass; no visible state is
        // checked.
        StandIn.await(() -> System.currentTimeMillis() > loaded);
        add.findViewById(R.id.tv_save).performClick();
        // Read at once: the status check answers on the click itself.
        assertEquals("请选择求职状态", ShadowToast.getTextOfLatestToast());
    }

    /** The work area chosen in the province/city/district picker (getProvinceList) is saved and shown on the resume. */
    @Test
    public void workAreaPickedInDistrictPicker() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        JobTextLayout name = resume.findViewById(R.id.txtName);
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));
        resume.findViewById(R.id.img_edit_intention).performClick();
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.layout_area).performClick();
        ShadowActivity.IntentForResult open = shadowOf(add).getNextStartedActivityForResult();
        ProvinceCityActivity area = Robolectric.buildActivity(ProvinceCityActivity.class, open.intent).setup().get();
        RecyclerView provinces = area.findViewById(R.id.rv_province);
        RecyclerView districts = area.findViewById(R.id.rv_district);
        StandIn.await(() -> texts(provinces).contains("上海"));
        // texts yields one entry per attached child, in order, so its index is also the child's
        // index. The row must already be laid out to be found.
        provinces.getChildAt(texts(provinces).indexOf("上海")).performClick();
        StandIn.await(() -> texts(districts).contains("徐汇区"));
        districts.getChildAt(texts(districts).indexOf("徐汇区")).performClick();
        area.findViewById(R.id.tv_location_info).performClick();
        // The picker's result code and intent are forwarded as they are, as if it had closed
        // normally.
        assertEquals(85, shadowOf(area).getResultCode());
        shadowOf(add).receiveResult(open.intent, 85, shadowOf(area).getResultIntent());
        add.findViewById(R.id.tv_save).performClick();
        StandIn.await(add::isFinishing);

        JsonObject row = StandIn.server().state.find("resumes", "user_id", 10001);
        // Picking 上海 saves city id 222 on the resume row.
        assertEquals(222, row.get("subscribe_city_id").getAsInt());
        rc.pause().resume();
        JobTextLayout workArea = resume.findViewById(R.id.txtJobArea);
        StandIn.await(() -> "徐汇区".equals(String.valueOf(workArea.getText())));
    }

    /** The job classes opened from the intention's 期望职位 are shown and drawn again after the phone is turned. */
    @Test
    public void jobClassesShownAgainAfterTurning() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        AddIntentionActivity add = Robolectric.buildActivity(AddIntentionActivity.class,
                new Intent(ctx, AddIntentionActivity.class)).setup().get();
        StandIn.tap(add.getWindow().getDecorView(), "期望职位");
        ActivityController<IntentionSelActivity> sel = Robolectric.buildActivity(IntentionSelActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup();
        StandIn.await(() -> StandIn.visibleTexts(StandIn.layOut(sel.get())).contains("超市促销"));
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // second await checks that the list fills again.
        sel.recreate();
        StandIn.await(() -> StandIn.visibleTexts(StandIn.layOut(sel.get())).contains("超市促销"));
        // the turned screen draws, as StartApp draws its picture
        StandIn.layOut(sel.get()).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** A district picked, then left for a pick in another city that is taken back, can be picked again. */
    @Test
    public void districtPickedAgainAfterOtherCityPickTakenBack() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        // Opens the picker straight in district mode, without going through the intention editor.
        Intent intent = new Intent(ctx, ProvinceCityActivity.class).putExtra("showtype", ProvinceCityActivity.SHOW_TYPE_DISTRICT);
        ProvinceCityActivity area = Robolectric.buildActivity(ProvinceCityActivity.class, intent).setup().get();
        View window = area.getWindow().getDecorView();
        StandIn.await(() -> StandIn.visibleTexts(StandIn.layOut(window)).contains("朝阳区"));
        StandIn.tap(window, "朝阳区");
        StandIn.tap(window, "浙江");
        // The first tap on 西湖区 picks it and the second takes it back, leaving the first pick in 北京
        // to be made again.
        StandIn.tap(window, "西湖区");
        StandIn.tap(window, "西湖区");
        StandIn.tap(window, "北京");
        StandIn.tap(window, "朝阳区");
        StandIn.tap(window, "保存");
        assertEquals(85, shadowOf(area).getResultCode());
        // Only 朝阳区 is returned, so the tap on it after going back to 北京 selects it rather than
        // taking it away.
        assertArrayEquals(new String[]{"朝阳区"}, shadowOf(area).getResultIntent().getStringArrayExtra("districtname"));
    }

    private static java.util.List<String> texts(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // A child without any non-empty text gives "", which keeps the list aligned with the
            // child indexes.
            TextView t = v instanceof TextView ? (TextView) v : firstText(v);
            out.add(t == null ? "" : t.getText().toString());
        }
        return out;
    }

    private static TextView firstText(View v) {
        // A TextView passed in directly is returned even when empty. Children, by contrast, only
        // count when they have text.
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null && t.getText().length() > 0) return t;
            }
        }
        return null;
    }
}
