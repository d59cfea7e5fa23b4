package com.altato;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Teams and their members, as ChatFacade.getSuperTeamManager hands them out.
 */
public interface SuperTeamManager {
    Team getTeam(String teamId);

    TeamMember getTeamMember(String teamId, String account);
}
