package com.altato;

/**
 * The kit's audio settings.
 */
public interface AudioProvider extends ConfigManager {
}
