/*
 * Carries one entAccountId string, readable through the public field or the getter, and
 * replaceable through the setter.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

public class IMUserSendMessageEvent {

    public String entAccountId;

    public IMUserSendMessageEvent(String entAccountId) {
        this.entAccountId = entAccountId;
    }

    public String getEntAccountId() {
        return entAccountId;
    }

    public void setEntAccountId(String entAccountId) {
        this.entAccountId = entAccountId;
    }
}
