/*
 * Checks the ARouter table the app registers: navigating to a path starts the activity behind it,
 * and an IM path is redirected to the main screen with a tab extra.
 */
package com.altato.arouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.PWalletActivity;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route table the app registers at start: a route opens its screen; the IM interceptor redirects its paths. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * Polls the application's shadow until an activity start is recorded; the one-element array
     * lets the lambda keep the intent it read, since a lambda cannot assign a local variable.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        StandIn.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aRouteOpensItsScreen() throws Exception {
        ARouter.getInstance().build("/other/MyWalletActivity").navigation(RuntimeEnvironment.getApplication());
        assertEquals(PWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theImJobListPathOpensTheMainScreensJobsTab() throws Exception {
        // This path does not start an IM screen; the interceptor turns it into a start of the main
        // screen.
        ARouter.getInstance().build("/IM/JobListPage").navigation(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        assertEquals(MainAppActivityNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("BottomClickEnum", 0));
    }
}
