// Stand-in for NetEase NIM SDK: turns attachment JSON back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
