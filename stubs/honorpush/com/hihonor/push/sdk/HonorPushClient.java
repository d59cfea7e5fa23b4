// Stand-in for Honor push (com.hihonor.push.sdk): this device is no Honor phone, so push is reported
// unsupported and init does nothing.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }
}
