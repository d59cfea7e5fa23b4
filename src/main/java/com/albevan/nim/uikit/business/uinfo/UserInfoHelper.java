package com.albevan.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Display names of chat partners.
 */
public class UserInfoHelper {
    /** The user's nickname, or the account when it has none. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info == null || info.getName() == null ? account : info.getName();
    }
}
