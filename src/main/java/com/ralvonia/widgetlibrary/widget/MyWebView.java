/*
 * Web view whose constructors pass, on API levels 21 and 22 only, a context built from a new
 * default Configuration instead of the caller's context; other API levels receive the given
 * context unchanged.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(createCompatContext(context));
    }

    private static Context createCompatContext(Context context) {
        int currentVersion = Build.VERSION.SDK_INT;
        // For example, API 22 gets the new context, while API 19 and API 23 get the original one.
        if (currentVersion < Build.VERSION_CODES.LOLLIPOP
                || currentVersion >= Build.VERSION_CODES.M) {
            return context;
        }
        Configuration config = new Configuration();
        return context.createConfigurationContext(config);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
    }
}
