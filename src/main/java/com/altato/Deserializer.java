package com.altato;

import java.lang.reflect.Type;

/**
 * Turns the stored form back into a value of the given type.
 */
public interface Deserializer {
    Object deserialize(Object serialized, Type type);

    boolean supportsType(Class<?> type);
}
