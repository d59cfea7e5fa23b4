/*
 * Answers contact queries by passing every call to the FriendCache singleton.
 */
package com.altato;

import android.text.TextUtils;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.List;

public class FriendProvider implements ContactProvider {
    @Override
    public boolean isMyFriend(String account) {
        return FriendCache.getInstance().isMyFriend(account);
    }

    @Override
    public String getAlias(String account) {
        // Returns null when the account has no Friend or an empty or null alias, so callers never
        // receive an empty alias string.
        Friend friend = FriendCache.getInstance().getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            return friend.getAlias();
        }
        return null;
    }

    @Override
    public List<String> getMyFriendAccounts() {
        return FriendCache.getInstance().getMyFriendAccounts();
    }

    @Override
    public int getMyFriendCount() {
        return FriendCache.getInstance().getMyFriendCount();
    }
}
