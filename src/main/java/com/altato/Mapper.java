package com.altato;

/**
 * Maps one thing to another under its options.
 */
public interface Mapper {
    MapperOptions getOptions();
}
