/*
 * Checks each requested permission against those the app already holds and calls back exactly
 * once. With all of them granted it calls hasPermission. Otherwise it starts the system request
 * for the missing ones and immediately reports them through noPermission, without waiting for the
 * user's answer.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback according to the permissions the app already holds; missing ones are asked for and
 * reported as denied this time.
 */
public class PermissionUtil {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission(List<String> deniedPermissions);
    }

    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        requestPermissions(activity, new String[]{permission}, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        // An empty permissions array leaves denied empty, so it counts as granted.
        if (denied.isEmpty()) {
            callback.hasPermission();
        } else {
            // Only the missing permissions are requested, with request code 0; the user's answer
            // arrives later in the activity's onRequestPermissionsResult, not here.
            activity.requestPermissions(denied.toArray(new String[0]), 0);
            callback.noPermission(denied);
        }
    }
}
