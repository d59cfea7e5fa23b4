package com.altato;

/**
 * The default (empty) user-card source.
 */
public class DefaultUserCardProvider implements UserCardProvider {
}
