// Stand-in for the AMap search SDK (com.amap.api.services.core): the privacy consent calls. The search
// stand-ins send nothing anywhere, so they are accepted and ask nothing.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
