/*
 * Wraps one IMMessage; the field is public and also has a getter and setter, so any holder can
 * swap the message after construction.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * =====================================
 *
 * IM 消息发送通知
 *
 * =====================================
 */
public class IMMessageSendEvent {

    public IMMessage message;

    public IMMessageSendEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
