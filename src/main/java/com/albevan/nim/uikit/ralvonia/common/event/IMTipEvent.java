/*
 * Carries an account and tip text, both fixed at construction; there are no setters, so receivers
 * only read them via the getters.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

/**
 * =====================================
 *
 * 企业名背提示
 *
 * =====================================
 */
public class IMTipEvent {

    private String account;
    private String tipContent;

    public IMTipEvent(String account, String tipContent) {
        this.account = account;
        this.tipContent = tipContent;
    }

    public String getAccount() {
        return account;
    }

    public String getTipContent() {
        return tipContent;
    }
}
