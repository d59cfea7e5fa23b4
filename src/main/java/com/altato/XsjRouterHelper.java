/*
 * Forwards to ChatFacade: startP2PChat opens a one-to-one session with the account, and
 * startTeamChat opens a super-team session with the team id.
 */
package com.altato;

import android.content.Context;

/**
 * Opens chats from the message tab.
 */
public class XsjRouterHelper {
    public static void startP2PChat(Context context, String account) {
        ChatFacade.startSession(context, account);
    }

    public static void startTeamChat(Context context, String teamId) {
        ChatFacade.startSuperTeamSession(context, teamId);
    }
}
