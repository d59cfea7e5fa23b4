package com.altato;

import com.netease.nimlib.sdk.superteam.SuperTeam;

import java.util.List;

/**
 * Told of super-team changes (through TeamNotifier).
 */
public interface SuperTeamListener {
    void onTeamChanged(SuperTeam team);

    void onUpdateTeams(List<SuperTeam> teams);
}
