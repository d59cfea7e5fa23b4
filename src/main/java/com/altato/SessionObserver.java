package com.altato;

/**
 * Session hooks registered through ChatFacade.registerSessionObserver.
 */
public interface SessionObserver extends SessionProvider {
}
