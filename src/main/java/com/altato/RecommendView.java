/*
 * The screen side of the 精选 presenter, which receives the loaded notices in a single call.
 */
package com.altato;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * The 精选 screen.
 */
public interface RecommendView extends AutoDisposeView {
    void showRecommendations(List<SystemNotificationMessage> notificationList);
}
