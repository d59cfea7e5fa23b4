package com.altato;

import android.content.Context;

/**
 * 根据登录类型判断用户状态的工具类。
 */
public class StatusChecker {

    /**
     * 判断登录类型是否为 "3"。
     *
     * @param context 上下文
     * @return 登录类型为 "3" 时返回 true
     */
    public static boolean isStatusThree(Context context) {
        return "3".equals(UserPrefs.getLoginType(context));
    }

    /**
     * 判断当前用户是否处于不受限状态；context 为空时视为不受限。
     * 与 {@link #isRestricted(Context)} 及 {@link #isStatusThree(Context)} 均不成立时返回 true。
     */
    public static boolean isNotRestricted(Context context) {
        // A null context returns true before any login type is read.
        if (context == null) return true;
        if (isRestricted(context)) return false;
        return !isStatusThree(context);
    }

    /**
     * 判断当前用户是否处于受限状态：登录类型为 "2"、"4"、"5" 或 "6"。
     */
    public static boolean isRestricted(Context context) {
        String loginType = UserPrefs.getLoginType(context);
        // An empty login type is never restricted. Type "3" is neither restricted here nor counted
        // as unrestricted by isNotRestricted.
        if (loginType.length() < 1) return false;
        return "2".equals(loginType)
                || "4".equals(loginType)
                || "5".equals(loginType)
                || "6".equals(loginType);
    }

    /**
     * 当前实现为空操作。
     *
     * @param context 上下文
     */
    public static void prepare(Context context) {
    }
}
