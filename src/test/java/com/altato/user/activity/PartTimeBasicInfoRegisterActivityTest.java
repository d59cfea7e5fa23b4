/*
 * Runs the round trip from resume to basic info and back. The resume screen opens
 * PartTimeBasicInfoRegisterActivity for result with request code 81. The edit page fills its
 * fields from the server, and the test changes start-work date, highest degree and height. A
 * height of 300 is refused with a toast. 180 saves, after which the test checks the server row and
 * hands the edit page's result back to the resume to see its fields update. pick and pickerShown
 * come from AddEducationActivityTest and operate the picker that the layouts open.
 */
package com.altato.user.activity;

import static com.altato.activity.AddEducationActivityTest.pick;
import static com.altato.activity.AddEducationActivityTest.pickerShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.altato.activity.ResumeActivityNew;
import com.altato.lib.EditInfoLayout;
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


/** The basic info opened from the resume comes filled from the server; an unreal height is refused; the save shows on the resume. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeBasicInfoRegisterActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void basicInfoEditedFromResume() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> rc = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew resume = rc.get();
        JobTextLayout name = resume.findViewById(R.id.txtName);
        // The resume has loaded once the name reads 张三. Only then is the edit icon clicked.
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));

        resume.findViewById(R.id.img_edit_info).performClick();
        ShadowActivity.IntentForResult open = shadowOf(resume).getNextStartedActivityForResult();
        // The request code is 81, and the edit page later finishes with the same value as its
        // result code.
        assertEquals(81, open.requestCode);
        PartTimeBasicInfoRegisterActivity edit = Robolectric.buildActivity(PartTimeBasicInfoRegisterActivity.class, open.intent).setup().get();
        EditInfoLayout height = edit.findViewById(R.id.layout_height);
        // Height 175 showing means the form has filled from the server. Birth and city can then be
        // read without waiting.
        StandIn.await(() -> "175".equals(height.getText()));
        assertEquals("2003-05", ((EditInfoLayout) edit.findViewById(R.id.layout_birth)).getText());
        assertEquals("上海", ((EditInfoLayout) edit.findViewById(R.id.layout_city)).getText());

        edit.findViewById(R.id.layout_start_work_data).performClick();
        // The start-work pick at index 2 appears on the resume afterwards as 1年以内.
        pick(2);
        edit.findViewById(R.id.layout_highest_degree).performClick();
        // The wait needs the picker shown and the degree field still empty before picking index 3.
        // That pick is stored on the server as education 4 and shown on the resume as 本科.
        StandIn.await(() -> pickerShown() && ((EditInfoLayout) edit.findViewById(R.id.layout_highest_degree)).getText().isEmpty());
        pick(3);
        height.setEditText("300");
        edit.findViewById(R.id.tv_save).performClick();
        // 300 is refused with this toast right after the click, and the page stays open for the
        // next try.
        assertEquals("请输入真实身高哦", ShadowToast.getTextOfLatestToast());

        height.setEditText("180");
        edit.findViewById(R.id.tv_save).performClick();
        StandIn.await(edit::isFinishing);
        assertEquals(81, shadowOf(edit).getResultCode());
        // The result intent carries isShow as false. The default true passed here would make the
        // check fail if the extra were missing.
        assertFalse(shadowOf(edit).getResultIntent().getBooleanExtra("isShow", true));
        JsonObject row = StandIn.server().state.find("resumes", "user_id", 10001);
        assertEquals(180, row.get("height").getAsInt());
        assertEquals(4, row.get("education").getAsInt());

        // The edit page's result is handed back by hand under request code 81, which makes the
        // resume refresh its fields.
        shadowOf(resume).receiveResult(open.intent, 81, shadowOf(edit).getResultIntent());
        JobTextLayout degree = resume.findViewById(R.id.txtHighestDegree);
        StandIn.await(() -> "本科".equals(String.valueOf(degree.getText())));
        assertEquals("1年以内", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtWorkYear)).getText()));
        assertEquals("180cm", String.valueOf(((JobTextLayout) resume.findViewById(R.id.txtHeight)).getText()));
    }
}
