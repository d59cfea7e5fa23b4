// Stand-in for NetEase NIM SDK: switches vendor push on or off (always succeeds).
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);
}
