package com.altato;

/**
 * The default (empty) user-info source.
 */
public class DefaultUserInfoProvider implements UserInfoProvider {
}
