package com.altato;

import com.albevan.nim.uikit.ralvonia.common.entity.IMResumeInfoV200;

/**
 * The messages tab, as IMMessagePresenter drives it (each tab variant shows what it has).
 */
public interface IMMessageView extends AutoDisposeView {
    default void setWeChatNoticeVisible(boolean visible) {
    }

    default void showResumeInfo(IMResumeInfoV200 resumeInfo) {
    }

    default void dismissLoading() {
    }

    default void onRequestFinished() {
    }

    default void onLoginChecked(boolean isLogin) {
    }
}
