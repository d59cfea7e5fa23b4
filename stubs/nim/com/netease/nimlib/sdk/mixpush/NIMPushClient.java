// Stand-in for NetEase NIM SDK: vendor push registration (kept only).
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
