// Stand-in for NetEase NIM SDK: texts of new-message notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);

    String makeRevokeMsgTip(String revokeAccount, IMMessage item);

    String makeCategory(IMMessage message);
}
