package com.altato;

/**
 * The default one-to-one chat panel: no extra actions.
 */
public class DefaultStickerExtension extends InputPanelExtension {
}
