package com.altato;

import java.util.List;

/**
 * The user's friends, as the kit asks for them.
 */
public interface ContactProvider extends IReshapeHelper {
    boolean isMyFriend(String account);

    String getAlias(String account);

    List<String> getMyFriendAccounts();

    int getMyFriendCount();

    /** Who hears of online-state changes (no source tells of any by default). */
    default void registerOnlineStateChangeListeners(OnlineStateChangeListener listener, boolean register) {
    }
}
