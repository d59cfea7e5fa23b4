/*
 * Carries one account string, fixed at construction and read via getAccount.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

public class CheatGuideEvent {

    private String account;

    public CheatGuideEvent(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
