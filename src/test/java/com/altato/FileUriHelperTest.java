/*
 * Robolectric tests of FileUriHelper's result callbacks: a page registers a callback for results
 * coming from an activity class, and invokeActivityInterface delivers a result from a page of that
 * class. The tests check that only one result arrives when the callback is registered to clear
 * after handling, and that none arrives after the waiting page's own call ends its wait.
 */
package com.altato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A page waiting for another page's result (e.g. an ad waiting for the login page): the result reaches it once
 * when registered to clear after handling; a waiting page that is destroyed is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUriHelperTest {
    @Test
    public void resultReachesTheWaitingPageOnce() {
        Context waiting = RuntimeEnvironment.getApplication();
        Activity resultPage = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> results = new ArrayList<>();
        FileUriHelper.registerResultCallback(waiting, Activity.class, new Callback() {
            @Override
            public void callback(Object data) {
                results.add(data);
            }
        }, true);

        FileUriHelper.invokeActivityInterface(resultPage, true, "logged in");
        FileUriHelper.invokeActivityInterface(resultPage, true, "again");
        assertEquals(1, results.size());
        assertEquals("logged in", results.get(0));
    }

    @Test
    public void destroyedWaitingPageIsDropped() {
        Activity waiting = Robolectric.buildActivity(Activity.class).setup().get();
        Activity resultPage = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> results = new ArrayList<>();
        FileUriHelper.registerResultCallback(waiting, Activity.class, new Callback() {
            @Override
            public void callback(Object data) {
                results.add(data);
            }
        }, false);

        // This call passes the waiting page itself with false and no data; after it, the result
        // page's later result must not reach the callback.
        FileUriHelper.invokeActivityInterface(waiting, false, null);
        FileUriHelper.invokeActivityInterface(resultPage, true, "late");
        assertEquals(0, results.size());
    }
}
