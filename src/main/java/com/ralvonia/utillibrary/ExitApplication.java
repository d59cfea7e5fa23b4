/*
 * Keeps a list of Activity objects so code can check for an activity class or finish all of them
 * at once. The static instance is made with new on the first getInstance call, and callers must
 * add and remove each activity themselves.
 */
package com.ralvonia.utillibrary;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Activity栈
 */
public class ExitApplication extends Application {
    private List<Activity> activities = new ArrayList<>();
    private static ExitApplication instance;

    // 单例模式中获取唯一的ExitApplication实例
    public static ExitApplication getInstance() {
        if (null == instance) {
            instance = new ExitApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {// 添加Activity到容器中
        // An activity added twice is listed twice, and removeActivity removes one occurrence.
        activities.add(activity);
    }

    /**
     * 是否包含有xxx类的activity。
     */
    public boolean hasActivity(Class<?> clazz) {
        try {
            for (Activity act : activities) {
                // Only the exact class matches, not subclasses; any exception while iterating
                // yields false.
                if (act.getClass().equals(clazz)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Finishes each listed activity that is not already finishing but leaves the list intact.
     */
    public void finishAll() {
        if (null != activities && activities.size() >= 1) {
            for (Activity a : activities) {
                if (a.isFinishing() == false) {
                    a.finish();
                }
            }

        }
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

}
