package com.altato;

/**
 * The kit's user-info change notifications, as ChatFacade.getSystemManager hands them out.
 */
public interface SystemManager {
    void registerUserInfoChangedObserver(UserInfoChangeListener listener, boolean register);
}
