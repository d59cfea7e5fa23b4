/*
 * Declares a callback that opens a URL, with a title and OpenInfo, from a given Context.
 */
package com.altato;

import android.content.Context;

public interface ActionLauncher {
    void launch(Context context, String url, String title, OpenInfo openInfo);
}
