// Stand-in for NetEase NIM SDK: tells when the SDK finished starting in the main process (at once here).
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
