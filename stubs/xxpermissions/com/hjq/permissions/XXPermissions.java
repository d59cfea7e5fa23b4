// Stand-in for XXPermissions (com.hjq.permissions): checks permissions with checkSelfPermission and
// requests them through the Activity, passing the outcome through the global interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static IPermissionInterceptor sInterceptor;
    private static boolean sCheckMode;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = getInterceptor();
        interceptor.launchPermissionRequest((Activity) context, permissions, callback);
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static IPermissionInterceptor getInterceptor() {
        if (sInterceptor == null) {
            sInterceptor = new IPermissionInterceptor() {
            };
        }
        return sInterceptor;
    }

    /**
     * Only stored, never read, whereas XXPermissions uses check mode to check requests against the
     * manifest.
     */
    public static void setCheckMode(boolean checkMode) {
        sCheckMode = checkMode;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) {
            all.addAll(Arrays.asList(group));
        }
        return isGranted(context, all);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Every permission, MANAGE_EXTERNAL_STORAGE included, goes through checkSelfPermission
            // here, whereas XXPermissions checks special permissions with their own platform
            // calls.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Opens this app's page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permission list is ignored; this stub always opens the app details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
