/*
 * Keeps an ordered list of live activities in one process-wide instance, and treats the most
 * recently added activity at the end as the current screen. Callers add and remove activities as
 * they start and finish. The queries read the top entry or the one below it, or search by simple
 * class name. A separate static check asks the system whether the app's own process is in the
 * foreground.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities (filled by ImSdkManager's lifecycle callbacks), like
 * com.ralvonia.utillibrary.ExitApplication.
 */
public class IMExitApplication {
    private static final IMExitApplication INSTANCE = new IMExitApplication();
    /**
     * An activity added twice appears twice, and remove drops only its first occurrence.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static IMExitApplication getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The top is the last element, so with [A, B] this returns B; an empty list gives null.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Whether an activity whose class has this simple name is in the stack. */
    public boolean hasActivity(String simpleName) {
        for (Activity a : activities) {
            if (a.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the activity just below the top one is of this class. */
    public boolean isPreviousActivityOf(Class<?> clazz) {
        // Compares exact classes, so a subclass of clazz does not match; fewer than two entries
        // gives false, and with [A, B, C] it checks B.
        return activities.size() >= 2 && activities.get(activities.size() - 2).getClass().equals(clazz);
    }

    /**
     * Returns true only when the entry whose process name equals the package name has
     * IMPORTANCE_FOREGROUND; a null process list or no matching entry gives false.
     */
    public static boolean isTaskInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : list) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
