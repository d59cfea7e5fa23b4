package com.altato;

/**
 * Turns values of the types it supports into a storable form.
 */
public interface Serializer {
    Object serialize(Object src);

    boolean supportsType(Class<?> type);
}
