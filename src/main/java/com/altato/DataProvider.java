package com.altato;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts for the kit (from FriendCache), and who listens for online-state changes.
 */
public class DataProvider implements ContactProvider {
    private final FriendProvider friends = new FriendProvider();
    private final List<OnlineStateChangeListener> listeners = new ArrayList<>();

    public DataProvider(Context context) {
    }

    @Override
    public boolean isMyFriend(String account) {
        return friends.isMyFriend(account);
    }

    @Override
    public String getAlias(String account) {
        return friends.getAlias(account);
    }

    @Override
    public List<String> getMyFriendAccounts() {
        return friends.getMyFriendAccounts();
    }

    @Override
    public int getMyFriendCount() {
        return friends.getMyFriendCount();
    }

    @Override
    public void registerOnlineStateChangeListeners(OnlineStateChangeListener listener, boolean register) {
        if (register) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }
}
