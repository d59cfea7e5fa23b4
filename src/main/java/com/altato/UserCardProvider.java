package com.altato;

/**
 * The kit's user-card source.
 */
public interface UserCardProvider extends FriendManager {
}
