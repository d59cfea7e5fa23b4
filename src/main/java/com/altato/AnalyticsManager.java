/*
 * Forwards event ids to Umeng's MobclickAgent through one shared instance; onEvent and trackClick
 * make the identical call, so both record the same kind of event.
 */
package com.altato;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Click and page events for the analytics service (Umeng).
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public void trackClick(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
