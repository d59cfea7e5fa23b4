// Stand-in for NetEase NIM SDK: a team (teams are not used by the app's jobs).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    TeamTypeEnum getType();
}
