package com.altato;

/**
 * Marker for the kit's user-info cache, as ChatFacade.getUserInfoCache hands it out.
 */
public interface UserInfoCache {
}
