package com.altato;

/**
 * Extra details for an ActionLauncher opening a url.
 */
public class OpenInfo {
}
