// Stand-in for NetEase NIM SDK: team member roles.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager, Apply
}
