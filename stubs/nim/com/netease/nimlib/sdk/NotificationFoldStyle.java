// Stand-in for NetEase NIM SDK: how folded notifications expand (setting only).
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL, EXPAND, CONTACT
}
