package com.altato;

/**
 * Marker for the kit's friend source, as ChatFacade.getFriendManager hands it out.
 */
public interface FriendManager {
}
