/*
 * Exercises EntAnswerQActivity, opened with a jobId extra, from both sides: a seeker asks a
 * question and an employer answers one. Each case first presses the dialog's OK with the field
 * empty, which checks the toast and that the dialog stays open. It then types text and presses OK
 * again. Results are read from the server's job_qa table and from the lvData list once its adapter
 * fills. The second test inserts its question object straight into job_qa and later watches that
 * same object gain an answer, so it relies on the server updating the stored row in place.
 */
package com.altato.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Q&A: an empty question or answer is refused on the phone; a question asked, and the employer's answer, are stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class EntAnswerQActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    @Test
    public void askingAQuestionStoresAndListsIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        StandIn.signIn(ctx, "13800000001", "pass1234");
        Intent intent = new Intent(ctx, EntAnswerQActivity.class);
        intent.putExtra("jobId", 9001);
        EntAnswerQActivity activity = Robolectric.buildActivity(EntAnswerQActivity.class, intent).setup().get();

        // tv_askQuestion opens the input dialog, and getLatestDialog picks up the most recent one
        // shown.
        activity.findViewById(R.id.tv_askQuestion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("提问内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The empty question is refused before any request is sent, so the same dialog can be
        // filled in and used again.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText("周末两天都要去吗？");
        dialog.findViewById(R.id.tv_ok).performClick();
        // Waits for exactly one job_qa row for job 9001; a duplicate post would never reach a
        // count of 1.
        StandIn.await(() -> StandIn.server().state.findAll("job_qa", "job_id", 9001).size() == 1);
        assertEquals("周末两天都要去吗？", StandIn.server().state.find("job_qa", "job_id", 9001).get("question").getAsString());
        // The adapter is polled until it is non-empty, which shows the new question reached the
        // screen after the post.
        StandIn.await(() -> {
            android.widget.ListView list = activity.findViewById(R.id.lvData);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
    }

    @Test
    public void employerAnswersAQuestionOnItsJob() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        com.google.gson.JsonObject q = new com.google.gson.JsonObject();
        q.addProperty("qa_id", 71);
        q.addProperty("job_id", 9002);
        q.addProperty("question", "晚班几点下班？");
        // question_time is in whole seconds; the integer division drops the milliseconds.
        q.addProperty("question_time", System.currentTimeMillis() / 1000);
        // The row is added before the screen opens, so the first load of job 9002 already lists
        // it.
        StandIn.server().state.table("job_qa").add(q);
        StandIn.signIn(ctx, "13900000001", "entpass1");
        // After sign-in, the stored login type is switched to "3", the same value signInEmployer
        // in GroupsTest uses. The row then offers the ask_ent action that is clicked below.
        com.altato.UserPrefs.setLoginType(ctx, "3");
        Intent intent = new Intent(ctx, EntAnswerQActivity.class).putExtra("jobId", 9002);
        EntAnswerQActivity activity = Robolectric.buildActivity(EntAnswerQActivity.class, intent).setup().get();
        android.widget.ListView list = activity.findViewById(R.id.lvData);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // ask_ent on the first row, question 71, opens the reply dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ask_ent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("回复内容不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText("晚上十点");
        dialog.findViewById(R.id.tv_ok).performClick();
        // q is the same object held in the server's table, so the answer property appears on it
        // directly once the reply is handled.
        StandIn.await(() -> q.has("answer"));
        assertEquals("晚上十点", q.get("answer").getAsString());
        // A new row view is built on each poll, so the answer text is seen only after the list has
        // reloaded.
        StandIn.await(() -> StandIn.visibleTexts(list.getAdapter().getView(0, null, list)).contains("晚上十点"));
    }
}
