// Stand-in for XXPermissions (com.hjq.permissions): runs one request through the Activity. Permissions
// already held are reported at once; otherwise ActivityCompat.requestPermissions asks the system, and
// when the Activity resumes after the system dialog the permissions are checked again and the granted
// and denied ones are reported to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * XXPermissions takes the result from a hidden Fragment's onRequestPermissionsResult; this stub
 * instead waits for the Activity to pause and resume, then checks each permission again.
 */
final class PermissionRequest implements Application.ActivityLifecycleCallbacks {

    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    private final List<String> permissions;
    private final IPermissionInterceptor interceptor;
    private final OnPermissionCallback callback;
    private boolean paused;

    private PermissionRequest(Activity activity, List<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.interceptor = interceptor;
        this.callback = callback;
    }

    static void launch(Activity activity, List<String> permissions,
                       IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionRequest request = new PermissionRequest(activity, new ArrayList<>(permissions),
                interceptor, callback);
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        if (denied.isEmpty()) {
            request.report();
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(request);
        // Special permissions such as MANAGE_EXTERNAL_STORAGE go through requestPermissions here
        // too, whereas XXPermissions opens a settings page for them.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
    }

    private void report() {
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (a == activity) {
            paused = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a == activity && paused) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            report();
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
