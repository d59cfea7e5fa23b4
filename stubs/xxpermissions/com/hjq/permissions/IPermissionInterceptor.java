// Stand-in for XXPermissions (com.hjq.permissions): interceptor around a request. The defaults start
// the request through the Activity and pass the outcome on to the callback.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        PermissionRequest.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }
}
