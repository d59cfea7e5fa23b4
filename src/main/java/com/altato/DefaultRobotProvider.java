package com.altato;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * The default team source: the app has no teams in the IM SDK.
 */
public class DefaultRobotProvider implements RobotProvider {
    @Override
    public Team getTeam(String teamId) {
        return null;
    }

    @Override
    public TeamMember getTeamMember(String teamId, String account) {
        return null;
    }
}
