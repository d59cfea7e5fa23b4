package com.altato;

/**
 * Marker for the kit's team-member source, as ChatFacade.getTeamManager hands it out.
 */
public interface TeamManager {
}
