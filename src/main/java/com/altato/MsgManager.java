package com.altato;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * User profiles for the message screens, as ChatFacade.getMsgManager hands them out.
 */
public interface MsgManager {
    UserInfo getUserInfo(String account);
}
