/*
 * Shows the prompt dialog fragment in a bare FragmentActivity and checks its text. It then
 * recreates the activity as a rotation would and checks that the dialog fragment is gone rather
 * than restored.
 */
package com.altato.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.altato.Lifecycle2;
import com.ixnotro.jkzhaopin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The two-button prompt: it shows its text, and a rotation closes it instead of leaving it blank and stuck. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderDialogTest {
    @Test
    public void promptClosesAfterRotation() {
        // @Config sets a plain Application, so only this activity and the dialog are set up.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HeaderDialog dialog = new HeaderDialog.Builder().contentText("请阅读并同意用户协议").startText("不同意").endText("同意")
                .listener(new Lifecycle2() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void stop() {
                    }
                }).build();
        dialog.show(controller.get().getSupportFragmentManager(), "dialog_header");
        // show commits a fragment transaction that runs on the main looper, so idling it is what
        // actually displays the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("请阅读并同意用户协议", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());

        controller.recreate();
        // After recreate, idling lets pending fragment work finish before the tag lookup; null
        // means the prompt was not brought back.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog_header"));
    }
}
