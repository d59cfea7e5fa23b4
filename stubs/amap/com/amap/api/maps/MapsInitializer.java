// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the privacy consent calls. The stand-in
// collects nothing, so they are accepted and ask nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
