package com.altato;

/**
 * User profiles for the kit.
 */
public interface UserProfileProvider extends MsgManager {
}
