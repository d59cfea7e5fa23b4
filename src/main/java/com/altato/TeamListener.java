/*
 * Receives notices that one Team was removed or that a list of teams changed.
 */
package com.altato;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamListener {
    void onRemoveTeam(Team team);

    void onUpdateTeams(List<Team> updateTeamList);
}
