package com.altato;

/**
 * The default team info source.
 */
public class DefaultTeamInfoProvider implements TeamInfoProvider {
}
