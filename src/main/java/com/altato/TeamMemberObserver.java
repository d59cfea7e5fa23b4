package com.altato;

/**
 * How accounts are described (simple and detailed), registered through ChatFacade.registerTeamMemberObserver.
 */
public interface TeamMemberObserver extends DisplayFormatter {
}
