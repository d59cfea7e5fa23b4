/*
 * Checks LineLoading's error and loaded states on a view built directly on the application. The
 * state changes go through a MainThreadPoster, and the main looper is idled before each check.
 * Visible children are found by their exact text. A listener counts how many times the retry
 * button fires.
 */
package com.altato.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.altato.LineLoadingClickListener;
import com.ralvonia.utillibrary.MainThreadPoster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A list page's loading view: an error with retry shows the message and a retry button that reloads; a null
 * message (loaded) hides the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LineLoadingTest {
    /**
     * Searches only the direct children of `group` and returns the first visible TextView whose
     * text matches exactly, or null. A Button is a TextView, so the retry button is found the same
     * way.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())
                    && child.getVisibility() == View.VISIBLE)
                return child;
        }
        return null;
    }

    @Test
    public void errorOffersRetryAndLoadedHides() {
        LineLoading loading = new LineLoading(RuntimeEnvironment.getApplication());
        MainThreadPoster poster = new MainThreadPoster();
        // A one-element array lets the anonymous listener increment a count that the test reads
        // afterwards.
        final int[] retries = {0};
        loading.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                retries[0]++;
            }
        });

        // The third argument, true, selects the error-with-retry form checked below.
        loading.setError(poster, "哎呀，断网了", true);
        // Idling the main looper runs whatever setError queued, so the message and button exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(loading, "哎呀，断网了"));
        Button retry = (Button) find(loading, "点击重试");
        assertNotNull(retry);

        // One click must call the listener exactly once and also hide the retry button.
        retry.performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.GONE, retry.getVisibility());

        // A null message with the two-argument overload is the loaded case, which hides the whole
        // view.
        loading.setError(poster, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
    }
}
