package com.altato;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * A screen listing the stored system notices (系统消息).
 */
public interface SysNoticeView extends AutoDisposeView {
    void showNotices(List<SystemNotificationMessage> list);
}
