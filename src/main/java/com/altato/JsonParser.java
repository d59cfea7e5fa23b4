package com.altato;

import java.lang.reflect.Type;

/**
 * GsonHelper under the names the request classes use: parse/fromJson read a class or a TypeToken
 * type, toJson writes one.
 */
public class JsonParser<T> extends GsonHelper<T> {

    @SuppressWarnings("unchecked")
    public T fromJson(String json, Type type) {
        if (type instanceof Class) {
            return fromJson2(json, (Class<T>) type);
        }
        // The TypeToken types the callers pass are lists.
        return (T) fromJsonList(json, type);
    }

    public T parse(String json, Type type) {
        return fromJson(json, type);
    }

    public String toJson(Object object, Type type) {
        return toJson2(object, type);
    }
}
