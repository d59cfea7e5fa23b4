package com.altato;

import java.util.List;

/**
 * Told of friend and blacklist changes (through FriendEventNotifier).
 */
public interface FriendEventListener {
    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> accounts);

    void onRemoveUserFromBlackList(List<String> accounts);
}
