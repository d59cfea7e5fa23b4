package com.altato;

import android.content.Context;

/**
 * The kit's team members (the app's IM has no teams).
 */
public class TeamMemberProvider implements TeamManager {
    public TeamMemberProvider(Context context) {
    }
}
