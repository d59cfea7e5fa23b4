package com.altato;

import android.content.Context;

/**
 * The kit's user-info cache (profiles are asked of the SDK's user service each time).
 */
public class CommonHelper implements UserInfoCache {
    public CommonHelper(Context context) {
    }
}
