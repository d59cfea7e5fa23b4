package com.altato;

/**
 * Marker for the kit's contact source, as ChatFacade.getRouter hands it out.
 */
public interface IReshapeHelper {
}
