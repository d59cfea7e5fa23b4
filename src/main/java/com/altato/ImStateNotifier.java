package com.altato;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app (through EventBus) that the IM login finished.
 */
public class ImStateNotifier {
    private static final ImStateNotifier INSTANCE = new ImStateNotifier();

    /** Posted once the IM account is logged in. */
    public static class LoggedInEvent {
    }

    public static ImStateNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyLoggedIn() {
        EventBus.getDefault().post(new LoggedInEvent());
    }
}
