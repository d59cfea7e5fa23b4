// Stand-in for NetEase NIM SDK: session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, SUPER_TEAM, System, Ysf, ChatRoom, QChat
}
