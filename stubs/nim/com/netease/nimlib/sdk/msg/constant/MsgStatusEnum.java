// Stand-in for NetEase NIM SDK: message send/read states.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
