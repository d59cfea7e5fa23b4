/*
 * Resolves the launcher intent through the packaged manifest. It checks that exactly one activity
 * of the app answers it, that this activity is MainLoadingActivity, and that the app name resource
 * resolves.
 */
package com.ixnotro.jkzhaopin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The packaged manifest and resources: the launcher resolves to the app's loading screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherManifestTest {
    @Test
    public void launcherIsTheLoadingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other installed
        // packages cannot change the count.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("com.altato.activity.MainLoadingActivity", found.get(0).activityInfo.name);
        assertEquals("兼职招聘", app.getString(R.string.app_name));
    }
}
