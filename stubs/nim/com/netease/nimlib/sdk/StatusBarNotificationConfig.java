// Stand-in for NetEase NIM SDK: status-bar notification settings (kept, not acted on).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public Class<?> notificationEntrance;
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public int notificationColor;
    public String notificationSound;
    public boolean downTimeEnableNotification;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
