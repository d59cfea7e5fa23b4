/*
 * Signs in as the seeker account, opens the resume screen and waits for the server's resume to
 * appear, including the laid-out scroll view. It then edits the self-evaluation through
 * UserSelfEvaluationActivity, built from the intent the screen started. Pausing and resuming the
 * resume screen makes it show the saved text, and the server's resumes row holds it too.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altato.lib.JobTextLayout;
import com.altato.user.activity.UserSelfEvaluationActivity;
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

/** The resume screen shows the server's resume; the self-evaluation editor changes it. */
@RunWith(RobolectricTestRunner.class)
public class ResumeActivityNewTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void resumeShowsAndSelfEvaluationIsSaved() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Sign-in happens before the activity is built, so the resume it loads belongs to this
        // account.
        StandIn.signIn(ctx, "13800000001", "pass1234");
        ActivityController<ResumeActivityNew> c = Robolectric.buildActivity(ResumeActivityNew.class,
                new Intent(ctx, ResumeActivityNew.class)).setup();
        ResumeActivityNew a = c.get();
        JobTextLayout name = a.findViewById(R.id.txtName);
        // The name only appears once the resume request has answered, so the assertions below read
        // loaded data.
        StandIn.await(() -> "张三".equals(String.valueOf(name.getText())));
        // the resume scrolls in user_sv, below the bar
        View sv = a.findViewById(R.id.user_sv);
        // Non-zero heights show the scroll view and its content were actually laid out, not merely
        // inflated.
        StandIn.await(() -> sv.getHeight() > 0 && sv.findViewById(R.id.tv_add_education).getHeight() > 0);
        TextView self = a.findViewById(R.id.tv_self_desc);
        assertEquals("做事认真", self.getText().toString());

        a.findViewById(R.id.img_edit_self).performClick();
        // getNextStartedActivity takes the editor's intent off the queue and starts the editor
        // from it with its extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        UserSelfEvaluationActivity edit = Robolectric.buildActivity(UserSelfEvaluationActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.edit_self_desc)).setText("吃苦耐劳");
        edit.findViewById(R.id.tv_save).performClick();
        // The editor finishes only after its save request has completed, so the server row is
        // already updated past this point.
        StandIn.await(edit::isFinishing);

        // Running the pause and resume callbacks is what makes the resume screen show the new
        // text; the label is then polled until it changes.
        c.pause().resume();
        StandIn.await(() -> "吃苦耐劳".equals(self.getText().toString()));
        assertTrue(StandIn.server().state.find("resumes", "user_id", 10001).get("self_evaluation").getAsString().equals("吃苦耐劳"));
    }
}
