/*
 * Builds MibeTraDialog in year-month mode on a bare FragmentActivity. The range runs from March
 * 2000 to August 2005 and the start is June 2003. The first test reads the wheels' positions and
 * limits, moves the year wheel, confirms, and reads the time the callback got. The second test
 * recreates the activity and finds the dialog again by its tag.
 */
package com.mibetra.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.altato.DateSetListener;
import com.altato.MibeTraMode;
import com.ixnotro.jkzhaopin.R;
import com.mibetra.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The birth-month picker: its wheels stay inside the given range (the first year starts at its
 * first allowed month), and confirming returns the wheels' month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MibeTraDialogTest {
    /**
     * Calendar months count from 0, hence month - 1; clear() zeroes the time-of-day fields, so
     * only the date counts.
     */
    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void yearMonthPickerKeepsToItsRange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final long[] picked = new long[1];
        MibeTraDialog dialog = new MibeTraDialog.Builder().setMode(MibeTraMode.YEAR_MONTH).setTitle("选择出生年月：")
                .setMinTime(millis(2000, 3, 15)).setMaxTime(millis(2005, 8, 20)).setStartTime(millis(2003, 6, 10))
                .setCallback(new DateSetListener() {
                    @Override
                    public void onDateSet(MibeTraDialog d, long millis) {
                        picked[0] = millis;
                    }
                }).build();
        dialog.show(activity.getSupportFragmentManager(), "year_month");
        shadowOf(Looper.getMainLooper()).idle();

        // The wheels are reached through tv_sure's root view so that they are looked up in the
        // dialog's window, not the activity's.
        View content = dialog.getDialog().findViewById(R.id.tv_sure).getRootView();
        WheelView year = content.findViewById(R.id.year);
        WheelView month = content.findViewById(R.id.month);
        assertEquals(View.GONE, content.findViewById(R.id.day).getVisibility());
        // Year index 3 is 2003, counting from 2000; month index 5 is June, so in a middle year the
        // month wheel starts at January.
        assertEquals(3, year.getCurrentItem());
        assertEquals(5, month.getCurrentItem());

        year.setCurrentItem(5);
        // In 2005 the month wheel runs January to August, last index 7; in 2000 it runs March to
        // December, ten months, last index 9.
        assertEquals(7, month.getMaxValue());
        year.setCurrentItem(0);
        assertEquals(9, month.getMaxValue());

        // Confirming after these moves must give March 2000, so after the year wheel goes back to
        // 2000 the month wheel ends on that year's first allowed month.
        content.findViewById(R.id.tv_sure).performClick();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(picked[0]);
        assertEquals(2000, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
    }

    @Test
    public void pickerShownAgainAfterRotation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new MibeTraDialog.Builder().setMode(MibeTraMode.YEAR_MONTH).setTitle("选择出生年月：")
                .setMinTime(millis(2000, 3, 15)).setMaxTime(millis(2005, 8, 20)).setStartTime(millis(2003, 6, 10))
                .build().show(controller.get().getSupportFragmentManager(), "year_month");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from its saved state; the fragment
        // manager restores the DialogFragment, which must show its dialog again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        MibeTraDialog restored = (MibeTraDialog) controller.get().getSupportFragmentManager().findFragmentByTag("year_month");
        assertTrue(restored.getDialog().isShowing());
    }
}
