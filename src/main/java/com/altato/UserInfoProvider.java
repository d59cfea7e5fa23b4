package com.altato;

/**
 * The kit's user-info source, as ChatFacade.getDataCenter hands it out.
 */
public interface UserInfoProvider {
}
