package com.altato;

/**
 * Team info source registered through ChatFacade.registerOnlineStatusObserver.
 */
public interface OnlineStatusObserver extends TeamInfoProvider {
}
