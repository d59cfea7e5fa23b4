package com.altato;

/**
 * The default audio settings.
 */
public class DefaultAudioProvider implements AudioProvider {
}
