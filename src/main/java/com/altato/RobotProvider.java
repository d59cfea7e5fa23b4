package com.altato;

/**
 * The kit's robot and team source.
 */
public interface RobotProvider extends SuperTeamManager {
}
