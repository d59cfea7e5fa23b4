package com.albevan.nim.uikit.business.team.helper;

import com.albevan.nim.uikit.business.uinfo.UserInfoHelper;
import com.altato.ChatFacade;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Names of team members as a team chat shows them.
 */
public class TeamHelper {
    /** "你" for the user, else the member's name. */
    public static String getTeamMemberDisplayNameYou(String teamId, String account) {
        return account.equals(ChatFacade.getAccountId()) ? "你" : getDisplayNameWithoutMe(teamId, account);
    }

    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
    }
}
