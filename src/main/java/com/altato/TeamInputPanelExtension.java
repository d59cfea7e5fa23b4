package com.altato;

/**
 * The default team chat panel: no extra actions.
 */
public class TeamInputPanelExtension extends InputPanelExtension {
}
