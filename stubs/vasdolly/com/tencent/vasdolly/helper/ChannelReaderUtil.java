// Stand-in for VasDolly (com.tencent.vasdolly.helper): the channel is not read from the APK's signing
// block but from a setting: the "channel" entry of the "vasdolly" preferences, or null when unset.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return context.getSharedPreferences("vasdolly", Context.MODE_PRIVATE).getString("channel", null);
    }
}
