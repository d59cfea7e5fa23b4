/*
 * Forwards posting to the default EventBus and each registration call to the utility library's
 * helper of the same name, all through one shared instance.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The IM screens' name for com.ralvonia.utillibrary.EventBusHelper.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Maps onto the library's registerIfNotRegistered rather than a plain register.
     */
    public void register(Object subscriber) {
        com.ralvonia.utillibrary.EventBusHelper.getInstance().registerIfNotRegistered(subscriber);
    }

    public void registerIfSubscribed(Object subscriber) {
        com.ralvonia.utillibrary.EventBusHelper.getInstance().registerIfSubscriber(subscriber);
    }

    public void unregisterIfSubscribed(Object subscriber) {
        com.ralvonia.utillibrary.EventBusHelper.getInstance().unregisterIfSubscriber(subscriber);
    }
}
