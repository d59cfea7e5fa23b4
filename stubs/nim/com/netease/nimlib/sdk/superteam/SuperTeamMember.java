// Stand-in for NetEase NIM SDK: a super team member.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.model.TeamMember;

public interface SuperTeamMember extends TeamMember {
}
