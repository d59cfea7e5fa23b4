package com.altato;

/**
 * Marker for the kit's settings, as ChatFacade.getConfigManager hands them out.
 */
public interface ConfigManager {
}
