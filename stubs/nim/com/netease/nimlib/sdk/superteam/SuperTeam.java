// Stand-in for NetEase NIM SDK: a super team.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.model.Team;

public interface SuperTeam extends Team {
}
