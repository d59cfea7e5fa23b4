/*
 * Exercises the resume-completion forms. Each form is built with an intent whose extra names the
 * fields to ask for, filled in through pickers, child screens and taps, and then checked against
 * the server rows it writes and the resume screen that shows them. A child screen opened for a
 * result is built from the started intent, and its result is handed back with receiveResult, since
 * separately built activities are not linked. The last test starts from a job's apply button,
 * follows the forms it opens in turn, and measures layout boxes with native graphics.
 */
package com.altato.activity.perfectInfo;

import static com.altato.activity.AddEducationActivityTest.pick;
import static com.altato.activity.AddEducationActivityTest.pickerShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altato.activity.PJobDetailActivity;
import com.altato.activity.ProvinceCityActivity;
import com.altato.activity.ResumeActivityNew;
import com.altato.lib.JobTextLayout;
import com.altato.lib.business.AddResumeExperienceViewLayout;
import com.altato.user.activity.SelJobClassActivity;
import com.altato.user.entity.ResumeBaseInfo;
import com.altato.user.entity.ResumeBaseResponse;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.EditInfoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The apply chain's intention and experience forms (nothing opens them yet: built with the extra they read, the
 * fields the server asks for) save to the resume, which then shows them. Applying asks for what the resume lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoTest {

    /**
     * StandIn runs once for the class, so both signed-in users here share its rows across the
     * tests.
     */
    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Wraps the wanted fields in a ResumeBaseResponse under "intent_extra_data", the extra the
     * forms read; the fields the tests set to 1 are the ones they then fill in.
     */
    private static Intent form(Class<?> screen, ResumeBaseInfo fields) {
        ResumeBaseResponse asked = new ResumeBaseResponse();
        asked.fields = fields;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_extra_data", asked);
    }

    /**
     * Opens the resume screen and waits until the name row shows 张三, so later reads see the loaded
     * resume and not an empty layout.
     */
    private static ResumeActivityNew resume() throws Exception {
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeActivityNew.class)).setup();
        JobTextLayout name = rc.get().findViewById(R.id.txtName);
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));
        return rc.get();
    }

    /**
     * User 10001 picks a job type and a work time, is kept from saving until a work place is
     * chosen, then picks 上海-徐汇区; the server saves the city, and the resume screen shows all three
     * choices.
     */
    @Test
    public void intentionFormSavesTypeDateAndCity() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ResumeBaseInfo fields = new ResumeBaseInfo();
        fields.expectJobType = 1;
        fields.addressAreaId = 1;
        fields.expectWorkTimeType = 1;
        PerfectIntentionActivity form = Robolectric.buildActivity(PerfectIntentionActivity.class,
                form(PerfectIntentionActivity.class, fields)).setup().get();
        form.findViewById(R.id.layout_type).performClick();
        // pick(1) chooses option 1 in the picker the row opened; for type and date it later shows
        // on the resume as 全职工作 and 周末.
        pick(1);
        form.findViewById(R.id.layout_date).performClick();
        pick(1);
        // no work place chosen yet: saving stays off
        form.findViewById(R.id.tv_action).performClick();
        // An unselected action and an unfinished form show that the save was refused.
        assertFalse(form.findViewById(R.id.tv_action).isSelected());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.layout_area).performClick();
        // The area row starts ProvinceCityActivity for a result; its intent is kept both to build
        // that screen and to return the result.
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        ProvinceCityActivity area = Robolectric.buildActivity(ProvinceCityActivity.class, open.intent).setup().get();
        RecyclerView provinces = area.findViewById(R.id.rv_province);
        RecyclerView districts = area.findViewById(R.id.rv_district);
        // The rows appear only after loading, so the test waits for a child showing 上海 and then
        // clicks that same child index.
        StandIn.await(() -> first(provinces, "上海") >= 0);
        provinces.getChildAt(first(provinces, "上海")).performClick();
        StandIn.await(() -> first(districts, "徐汇区") >= 0);
        districts.getChildAt(first(districts, "徐汇区")).performClick();
        // Tapping tv_location_info sets the screen's result, which is handed back next.
        area.findViewById(R.id.tv_location_info).performClick();
        // Gives the form the area screen's result code and intent as if that screen had returned.
        shadowOf(form).receiveResult(open.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("上海-徐汇区", ((EditInfoView) form.findViewById(R.id.layout_area)).getText());
        form.findViewById(R.id.tv_action).performClick();
        // With all three fields set, the action saves and the form finishes; the wait covers the
        // server round trip.
        StandIn.await(form::isFinishing);

        JsonObject row = StandIn.server().state.find("resumes", "user_id", 10001);
        // The city saved for the chosen district is stored as subscribe_city_id.
        assertEquals(222, row.get("subscribe_city_id").getAsInt());
        ResumeActivityNew resume = resume();
        assertEquals("全职工作", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobType)).getText()));
        assertEquals("周末", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobDate)).getText()));
        assertEquals("徐汇区", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtJobArea)).getText()));
    }

    /**
     * With a job name typed in SelJobClassActivity, a company and a start month, the form still
     * asks for the end month; once that is set, the row is saved with both months and listed on
     * the resume.
     */
    @Test
    public void experienceFormSavesToTheResumeAndAsksForTheEndMonth() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ResumeBaseInfo fields = new ResumeBaseInfo();
        fields.workExperienceInList = 1;
        PerfectExperienceActivity form = Robolectric.buildActivity(PerfectExperienceActivity.class,
                form(PerfectExperienceActivity.class, fields)).setup().get();

        form.findViewById(R.id.layout_position).performClick();
        ShadowActivity.IntentForResult sel = shadowOf(form).getNextStartedActivityForResult();
        SelJobClassActivity jobs = Robolectric.buildActivity(SelJobClassActivity.class, sel.intent).setup().get();
        ((EditText) jobs.findViewById(R.id.edit_other_name)).setText("理货员");
        // tv_save returns the typed job name as the selection screen's result.
        jobs.findViewById(R.id.tv_save).performClick();
        shadowOf(form).receiveResult(sel.intent, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        ((EditInfoView) form.findViewById(R.id.layout_company_name)).getEditView().setText("联华超市");
        form.findViewById(R.id.tv_start_date).performClick();
        // pick(2021, 6) is stored as "2021-07", so the month argument counts from 0.
        pick(2021, 6);
        form.findViewById(R.id.tv_action).performClick();
        // Without an end month the save stops at a toast.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_end_date).performClick();
        // The end picker is given 53 (2022 - 1969) and month 8, which the row stores as "2022-09".
        pick(2022 - 1969, 8);
        form.findViewById(R.id.tv_action).performClick();
        StandIn.await(form::isFinishing);
        assertEquals(83, shadowOf(form).getResultCode());
        JsonObject row = StandIn.server().state.findAll("resume_experiences", "user_id", 10001).get(0);
        assertEquals("联华超市", row.get("corp_name").getAsString());
        assertEquals("2021-07", row.get("job_begin_year_month").getAsString());
        assertEquals("2022-09", row.get("job_end_year_month").getAsString());

        AddResumeExperienceViewLayout list = resume().findViewById(R.id.addResumeExperienceViewLayout);
        // Waits for the experience list to be visible with the company among its visible texts.
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && StandIn.visibleTexts(list).toString().contains("联华超市"));
    }

    /**
     * Job 9003 names an education and wants students; 李四's resume has neither, nor (here) a sex: each form asks for
     * its fields only, the user taps the choice by its label, and the bar's texts and the row stand apart at 1080x1920.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    public void applyAsksForWhatTheResumeLacksThenApplies() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000002", "secret99");
        // Taking sex off 李四's resume (user 10002) makes sex one of the fields the basic form must
        // ask for.
        StandIn.server().state.find("resumes", "user_id", 10002).remove("sex");
        PJobDetailActivity detail = Robolectric.buildActivity(PJobDetailActivity.class,
                new Intent(ctx, PJobDetailActivity.class).putExtra("jobId", 9003)).setup().get();
        // The collection icon becoming visible is taken as the sign that job 9003 has loaded
        // before the apply button is tapped.
        StandIn.await(() -> detail.findViewById(R.id.iv_collection).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_sendresume).performClick();
        // Applying opens the basic-info form, which is polled for, not read at once.
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PerfectBasicInfoActivity basic = Robolectric.buildActivity(PerfectBasicInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The resume has a name, so that row is hidden, while the missing degree row is shown.
        assertEquals(View.GONE, basic.findViewById(R.id.layout_name).getVisibility());
        assertEquals(View.VISIBLE, basic.findViewById(R.id.layout_highest_degree).getVisibility());
        basic.findViewById(R.id.layout_highest_degree).performClick();
        StandIn.await(() -> pickerShown());
        // Option 3 in the degree picker is stored as education 4.
        pick(3);
        // Choosing 男 is stored as sex 1.
        tap(basic, R.id.layout_sex, "男");
        basic.findViewById(R.id.tv_action).performClick();
        // Saving starts the next form; the test waits for it before reading the rows.
        StandIn.await(() -> shadowOf(basic).peekNextStartedActivity() != null);
        assertEquals(4, StandIn.server().state.find("resumes", "user_id", 10002).get("education").getAsInt());
        assertEquals(1, StandIn.server().state.find("resumes", "user_id", 10002).get("sex").getAsInt());

        PerfectLimitActivity limit = Robolectric.buildActivity(PerfectLimitActivity.class,
                shadowOf(basic).getNextStartedActivity()).setup().get();
        // Height is not asked for here, but identity is, as the job wants students.
        assertEquals(View.GONE, limit.findViewById(R.id.layout_height).getVisibility());
        assertEquals(View.VISIBLE, limit.findViewById(R.id.layout_identity).getVisibility());
        // Choosing 学生 is stored as user_type 1.
        tap(limit, R.id.layout_identity, "学生");
        limit.findViewById(R.id.tv_action).performClick();
        // the app's own result, its last step: a wait on the server's row alone let it land in the next test's setup
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && StandIn.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("✓ 已报名"));
        assertNotNull(StandIn.server().state.find("applications", "job_id", 9003));
        assertEquals(1, StandIn.server().state.find("resumes", "user_id", 10002).get("user_type").getAsInt());
    }

    /**
     * The form laid out at 1080x1920: the bar's action, title and hint each in a box of its own, the row's title,
     * options and marks nonzero; then the option labelled so is tapped.
     */
    private static void tap(Activity form, int row, String option) {
        // Lays the form out so that each view has a measured box to compare.
        StandIn.layOut(form);
        View bar = form.findViewById(R.id.app_wide_bar);
        Rect action = StandIn.box(bar.findViewById(R.id.tv_bar));
        Rect title = StandIn.box(bar.findViewById(R.id.tv_title));
        Rect hint = StandIn.box(bar.findViewById(R.id.tv_desc));
        // Each of the three bar texts needs a nonempty box, and no two of them may overlap.
        assertFalse(action.isEmpty() || title.isEmpty() || hint.isEmpty());
        assertFalse(Rect.intersects(action, title) || Rect.intersects(action, hint) || Rect.intersects(title, hint));
        View choice = form.findViewById(row);
        // The row's title, both icons and both labels must each take up some area.
        for (int id : new int[] {R.id.tv_title, R.id.img_left, R.id.tv_left, R.id.img_right, R.id.tv_right}) {
            assertFalse(StandIn.box(choice.findViewById(id)).isEmpty());
        }
        TextView left = choice.findViewById(R.id.tv_left);
        // Picks the left label when its text equals the option and the right label otherwise, so
        // the next assertion fails if neither matches.
        TextView label = option.contentEquals(left.getText()) ? left : choice.findViewById(R.id.tv_right);
        assertEquals(option, String.valueOf(label.getText()));
        label.performClick();
    }

    /**
     * Returns the index of the first attached child whose visible texts contain the text, or -1;
     * it is a getChildAt index, not an adapter position, so only rows already laid out are
     * searched.
     */
    private static int first(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.visibleTexts(list.getChildAt(i)).contains(text)) return i;
        }
        return -1;
    }
}
