package com.altato;

/**
 * 好友资料页的操作
 */
public enum FriendOperType {
}
