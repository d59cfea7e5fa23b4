// Stand-in for MobSDK tools (com.mob.tools.utils): sends a Message to a Handler.Callback on the main
// thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return sendMessageDelayed(msg, 0, callback);
    }

    public static boolean sendMessageDelayed(Message msg, long delayMillis, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessageDelayed(msg, delayMillis);
    }
}
