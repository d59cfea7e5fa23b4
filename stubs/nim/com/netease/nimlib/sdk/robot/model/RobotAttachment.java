// Stand-in for NetEase NIM SDK: attachment of a robot message.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface RobotAttachment extends MsgAttachment {
    boolean isRobotSend();

    String getFromRobotAccount();
}
