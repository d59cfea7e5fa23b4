/*
 * Converts enums to their constant name and back through Enum.valueOf, so an unknown name fails
 * there; supportsType accepts every Enum subtype.
 */
package com.altato;

import java.lang.reflect.Type;

public final class EnumSerializer implements Serializer, Deserializer {
    @Override
    public final Object serialize(Object src) {
        return ((Enum<?>) src).name();
    }

    @Override
    public final boolean supportsType(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object serialized, Type type) {
        return Enum.valueOf((Class) type, serialized.toString());
    }
}
