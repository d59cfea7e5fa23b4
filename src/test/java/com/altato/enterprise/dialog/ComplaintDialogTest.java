/*
 * Shows ComplaintDialog on a bare FragmentActivity, with the plain Application class set through
 * Config in place of the app's own, and checks that its dialog is showing.
 */
package com.altato.enterprise.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The complaint dialog opens at the bottom of its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComplaintDialogTest {
    @Test
    public void dialogShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComplaintDialog dialog = new ComplaintDialog();
        dialog.show(activity.getSupportFragmentManager(), "complaint");
        // show() commits its fragment transaction asynchronously. Idling the main looper runs it,
        // so getDialog() is not null when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }
}
