/*
 * Callback for lists of super-team members that were removed or updated.
 */
package com.altato;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;

import java.util.List;

public interface TeamMemberListener {
    void onRemoveTeamMember(List<SuperTeamMember> members);

    void onUpdateTeamMember(List<SuperTeamMember> members);
}
