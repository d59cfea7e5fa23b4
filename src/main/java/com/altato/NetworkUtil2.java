/*
 * Static lookup of the active network's type through ConnectivityManager.
 */
package com.altato;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network's type (ConnectivityManager.TYPE_*), or -1 when there is none.
 */
public class NetworkUtil2 {
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or one that exists but is not connected all give
        // -1, so -1 means no usable link.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
