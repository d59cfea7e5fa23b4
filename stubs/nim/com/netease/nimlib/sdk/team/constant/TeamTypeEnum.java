// Stand-in for NetEase NIM SDK: team kinds.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
