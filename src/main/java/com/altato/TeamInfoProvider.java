package com.altato;

/**
 * The kit's team info source.
 */
public interface TeamInfoProvider {
}
