package com.ixnotro.jkzhaopin;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity last resumed, without keeping it alive.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();
    private WeakReference<Activity> currentActivity;

    public static MyActivityManager getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
