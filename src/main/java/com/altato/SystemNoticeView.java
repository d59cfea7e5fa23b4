package com.altato;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * A screen listing the stored system notices (系统通知).
 */
public interface SystemNoticeView extends AutoDisposeView {
    void showSystemNotices(List<SystemNotificationMessage> list);
}
