package com.albevan.nim.uikit.business.team.helper;

/**
 * Names of super-team members as a chat shows them.
 */
public class SuperTeamHelper {
    public static String getTeamMemberDisplayNameYou(String teamId, String account) {
        return TeamHelper.getTeamMemberDisplayNameYou(teamId, account);
    }
}
