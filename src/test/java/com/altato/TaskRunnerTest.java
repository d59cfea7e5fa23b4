/*
 * Checks TaskRunner.executeWithLifecycle with a LifecycleCallback whose request step always
 * throws, recording each callback together with the thread it ran on. The first test expects
 * onStart, then the request on a background thread, then onError and onStop on the main thread.
 * The second releases the MainThreadPoster first and expects only the start and the request. The
 * third checks that the context passed in can be collected once the run has ended.
 */
package com.altato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ralvonia.utillibrary.MainThreadPoster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A page's request (BaseActivity.executeReq): the request runs off the main thread, a failure reaches the page as
 * onError on the main thread, onStop comes last; a page that is gone gets nothing back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnerTest {
    /**
     * Synchronized because the request step adds to it from a background thread while the test
     * thread reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private LifecycleCallback failingRequest() {
        return new LifecycleCallback() {
            // Labels the thread by comparing its looper with the main looper; a background thread
            // with no looper gets null and so counts as bg.
            private String thread() {
                return Looper.myLooper() == Looper.getMainLooper() ? "main" : "bg";
            }

            @Override
            public void onStart() {
                events.add("start " + thread());
            }

            @Override
            public void onFinish() throws Exception {
                events.add("request " + thread());
                // Every run fails here, so onError receives this message and the order checks
                // always follow the error path.
                throw new Exception("网络异常");
            }

            @Override
            public void onError(String message) {
                events.add("error " + message + " " + thread());
            }

            @Override
            public void onStop() {
                events.add("stop " + thread());
            }
        };
    }

    /**
     * Idles the main looper in 10 ms steps so posted callbacks run. It stops early once onStop has
     * run on the main thread; otherwise it stops when the time is up. With a released poster that
     * early stop never comes, so that test waits the full 500 ms.
     */
    private void runMainLooperFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !events.contains("stop main")) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void requestRunsInBackgroundAndItsErrorReachesThePage() throws Exception {
        TaskRunner.executeWithLifecycle(RuntimeEnvironment.getApplication(), failingRequest(), new MainThreadPoster());
        runMainLooperFor(5000);
        assertEquals(Arrays.asList("start main", "request bg", "error 网络异常 main", "stop main"), events);
    }

    @Test
    public void closedPageGetsNoCallbacks() throws Exception {
        MainThreadPoster poster = new MainThreadPoster();
        poster.release();
        TaskRunner.executeWithLifecycle(RuntimeEnvironment.getApplication(), failingRequest(), poster);
        runMainLooperFor(500);
        assertTrue(events.toString(), events.contains("request bg"));
        assertEquals(Arrays.asList("start main", "request bg"), events);
    }

    /** A finished request keeps no hold on its page, so a closed page can be freed. */
    @Test
    public void finishedRequestLetsItsPageGo() throws Exception {
        Context page = new ContextWrapper(RuntimeEnvironment.getApplication());
        WeakReference<Context> pageRef = new WeakReference<>(page);
        TaskRunner.executeWithLifecycle(page, failingRequest(), new MainThreadPoster());
        runMainLooperFor(5000);
        assertTrue(events.toString(), events.contains("stop main"));
        // Dropping the only strong reference leaves the page reachable only through whatever
        // TaskRunner kept. Up to 50 rounds of gc with 20 ms pauses give the collector a chance
        // before the weak reference is checked.
        page = null;
        for (int i = 0; i < 50 && pageRef.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(pageRef.get());
    }
}
