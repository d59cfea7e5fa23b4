package com.altato;

/**
 * Set on MyLetterListView; it holds the listener but calls nothing on it.
 */
public interface KeyboardHiddenCallback {
}
