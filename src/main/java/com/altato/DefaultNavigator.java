package com.altato;

import android.content.Context;

/**
 * Default ActionHandler; opening a link starts a chat session with the given uri.
 */
public class DefaultNavigator implements ActionHandler {

    @Override
    public void openLink(Context context, String uri) {
        ChatFacade.startSession(context, uri);
    }

    @Override
    public void copyText(Context context, String text) {
        ChatFacade.startSession(context, text);
    }

    @Override
    public void share(Context context, String text) {

    }
}
