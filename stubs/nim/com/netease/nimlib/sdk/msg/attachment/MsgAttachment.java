// Stand-in for NetEase NIM SDK: a message attachment, carried as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
