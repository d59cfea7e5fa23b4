/*
 * Sends super team and member changes to the listeners in its lists, on the main thread. Each
 * notify method posts a Runnable to a Handler bound to the context's main looper, so the listener
 * loop runs there later rather than on the calling thread. The methods are synchronized, but the
 * lock covers only the posting; the lists are read when the Runnable runs.
 */
package com.altato;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamNotifier {
    private Handler handler;
    private List<SuperTeamListener> teamListeners = new ArrayList<>();
    private List<TeamMemberListener> teamMemberListeners = new ArrayList<>();

    public TeamNotifier(Context context) {
        // Bound to the main looper, so every callback runs on the UI thread whichever thread calls
        // notify.
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Listeners receive this same reference, so changes made to it before the post runs are
     * visible to them.
     */
    public synchronized void notifyTeamChanged(final SuperTeam team) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SuperTeamListener listener : teamListeners) {
                    listener.onTeamChanged(team);
                }
            }
        });
    }

    public synchronized void notifyTeamsChanged(final List<SuperTeam> teams) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SuperTeamListener listener : teamListeners) {
                    listener.onUpdateTeams(teams);
                }
            }
        });
    }

    /**
     * Member updates and removals go to the member listener list; team changes go to the team
     * listener list.
     */
    public synchronized void notifyMembersUpdated(final List<SuperTeamMember> members) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TeamMemberListener listener : teamMemberListeners) {
                    listener.onUpdateTeamMember(members);
                }
            }
        });
    }

    public synchronized void notifyMembersRemoved(final List<SuperTeamMember> members) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TeamMemberListener listener : teamMemberListeners) {
                    listener.onRemoveTeamMember(members);
                }
             }
        });
    }
}
