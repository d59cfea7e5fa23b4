package com.altato;

/**
 * The emoji table: drawableIds[i] is drawn wherever labels[i] appears in a message. The tree holds
 * no emoji art, so the table is empty and messages show as plain text.
 */
final class EmojiData {
    static final int[] drawableIds = {};
    static final String[] labels = {};

    private EmojiData() {
    }
}
