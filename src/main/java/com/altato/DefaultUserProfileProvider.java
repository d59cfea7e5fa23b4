package com.altato;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * User profiles from the IM SDK's user service.
 */
public class DefaultUserProfileProvider implements UserProfileProvider {
    @Override
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
