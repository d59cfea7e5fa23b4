// Stand-in for NetEase NIM SDK: message types.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, avchat, notification, tip, robot, custom
}
