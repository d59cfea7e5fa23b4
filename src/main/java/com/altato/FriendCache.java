/*
 * Process-wide singleton holding IM friends in a HashMap keyed by account string. Lookups, the
 * count and the account list all read that one map, and clear empties it.
 */
package com.altato;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's IM friends (the app adds none: its chats are with employers and candidates, not friends).
 */
public class FriendCache {
    private static final FriendCache INSTANCE = new FriendCache();
    private final Map<String, Friend> friends = new HashMap<>();

    public static FriendCache getInstance() {
        return INSTANCE;
    }

    public boolean isMyFriend(String account) {
        return friends.containsKey(account);
    }

    public Friend getFriendByAccount(String account) {
        return friends.get(account);
    }

    /**
     * Returns a fresh list of the keys, so callers can change it without touching the map; its
     * order follows HashMap and is unspecified.
     */
    public List<String> getMyFriendAccounts() {
        return new ArrayList<>(friends.keySet());
    }

    public int getMyFriendCount() {
        return friends.size();
    }

    /**
     * ImCacheManager.release calls this on logout.
     */
    public void clear() {
        friends.clear();
    }
}
