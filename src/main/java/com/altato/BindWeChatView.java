package com.altato;

/**
 * The WeChat-notice binding screen.
 */
public interface BindWeChatView extends AutoDisposeView {
    void showQrCode(String code);
}
