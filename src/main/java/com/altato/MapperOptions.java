package com.altato;

/**
 * Options of a Mapper; none are defined.
 */
public class MapperOptions {
}
